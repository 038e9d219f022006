/*
 * Lets a coroutine wait for a ViewPropertyAnimator. The listener resumes the coroutine on a normal
 * end and cancels it when the end follows a cancel, and cancelling the coroutine cancels the
 * animation.
 */
package jp.co.solvodor.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend until all [Animator]s finish or cancel.
 */
suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation { cancel() }

    // setListener replaces any listener already set on this animator.
    setListener(object : AnimatorListenerAdapter() {
        private var completedNormally = true

        override fun onAnimationCancel(animation: Animator) {
            completedNormally = false
            animation.removeListener(this)
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)
            if (continuation.isActive) {
                if (completedNormally) {
                    continuation.resume(Unit, null)
                } else {
                    continuation.cancel()
                }
            }
        }
    })
}
