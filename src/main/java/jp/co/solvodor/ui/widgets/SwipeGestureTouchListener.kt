/*
 * Classifies a fling on a view as left, right, up or down and calls the matching overridable hook,
 * whose Boolean result becomes the touch result. onTouch only forwards events to a
 * GestureDetector, returning false if it throws. The inner listener compares the fling's start and
 * end points and picks the dominant axis. It fires a hook only when both the distance and the
 * speed on that axis exceed 100.
 */
package jp.co.solvodor.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import logging.Logger2

/**
 * Click/Longclick以外のスワイプ検出を検知する
 * @param context Context
 */
open class SwipeGestureTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, FlingDirectionListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return try {
            gestureDetector.onTouchEvent(event)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Swipe Left
     * @return Boolean
     */
    open fun onSwipeLeft() = false

    /**
     * Swipe Right
     * @return Boolean
     */
    open fun onSwipeRight() = false

    /**
     * Swipe Up
     * @return Boolean
     */
    open fun onSwipeUp() = false

    /**
     * Swipe Down
     * @return Boolean
     */
    open fun onSwipeDown() = false

    private inner class FlingDirectionListener : GestureDetector.SimpleOnGestureListener() {

        private val minDistance: Int = 100
        private val minVelocity: Int = 100

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // If the start event is null, 0 is used as the origin, so the absolute end
                // coordinate becomes the distance.
                val diffY = e2.y - (e1?.y ?: 0f)
                val diffX = e2.x - (e1?.x ?: 0f)
                // Ties go to the vertical branch. For example, diffX 120 and diffY -40 pick
                // horizontal, and because diffX is positive, onSwipeRight is called.
                if (abs(diffX) > abs(diffY)) { //When X displacement is greater than y displacement
                    // A fling that is mostly horizontal but misses these thresholds returns false,
                    // without falling back to the vertical check.
                    if (abs(diffX) > minDistance && abs(velocityX) > minVelocity) {
                        return if (diffX > 0) {
                            // Swipe right event
                            onSwipeRight()
                        } else {
                            // Swipe left event
                            onSwipeLeft()
                        }
                    }
                } else if (abs(diffY) > minDistance && abs(velocityY) > minVelocity) {
                    return if (diffY > 0) {
                        // Swipe down event
                        onSwipeDown()
                    } else {
                        // Swipe up event
                        onSwipeUp()
                    }
                }
            } catch (e: Exception) {
                Logger2.error(e)
            }
            return false
        }
    }
}
