/*
 * Suspending block that waits 150 ms, then asks the live player fragment to refresh the game.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshCoroutine(
    private val fragment: LivePlayerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this delay skips the refresh.
        delay(150L)
        fragment.refreshGame()
    }
}
