/*
 * Suspends for timeMillis milliseconds, then runs action; cancelling the coroutine during the wait
 * skips it.
 */
package jp.co.solvodor.ui.base

import kotlinx.coroutines.delay

private suspend fun DelayedCallback(
    timeMillis: Long,
    action: () -> Unit
) {
    delay(timeMillis)
    action()
}
