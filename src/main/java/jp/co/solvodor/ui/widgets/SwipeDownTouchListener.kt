/*
 * Detects a downward fling on a view and reports it through the overridable onSwipeDown,
 * discarding the gesture if the finger moved upward at any point while dragging. onTouch records
 * the first ACTION_MOVE position in startY, tracks lastY and raises swipeDownIgnored, then passes
 * every event to a GestureDetector. That detector's fling listener measures distance from startY
 * rather than from the fling's own down event. The three fields are cleared on ACTION_UP or
 * ACTION_CANCEL only after the detector has seen that event, because the fling callback fires
 * during ACTION_UP and still needs them.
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
 * 下スワイプのみを検知する
 * @param context Context
 */
open class SwipeDownTouchListener(context: Context, private val onStartTouch: () -> Unit = {}) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeFlingListener())

    // 0f means no move has been seen yet in this gesture, so a move at exactly y 0 also counts as
    // unset.
    private var startY = 0f
    private var lastY = 0f
    private var swipeDownIgnored = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Logger2.verbose("onTouch $event")

        if (event.action == MotionEvent.ACTION_MOVE) {
            // onStartTouch runs once per gesture, on the first move rather than on ACTION_DOWN.
            if (startY == 0f) {
                onStartTouch()
                startY = event.y
            }
            if (lastY == 0f) {
                lastY = event.y
            } else {
                // スクロールアップイベントを排除
                if (event.y - lastY < -5f) {
                    Logger2.verbose("onTouch ignore swipeDown")
                    // lastY is not advanced on an upward step, and the flag stays set until the
                    // gesture ends. For example, lastY 300 followed by y 294 gives -6, which
                    // cancels the swipe.
                    swipeDownIgnored = true
                } else {
                    lastY = event.y
                }
            }
        }
        // If the detector throws, the event is reported as not consumed.
        val result = try {
            gestureDetector.onTouchEvent(event)
        } catch (e: Exception) {
            false
        }

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            startY = 0f
            lastY = 0f
            swipeDownIgnored = false
        }
        return result
    }

    /**
     * Swipe Down
     * @return Boolean
     */
    open fun onSwipeDown() = false

    private inner class SwipeFlingListener : GestureDetector.SimpleOnGestureListener() {

        private val minDistance: Int = 100
        private val minVelocity: Int = 70

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                e2.y.let { y2 ->
                    val diffY = y2 - startY
                    Logger2.debug("onFling y2 $y2, firstYActionMove $startY, diffY $diffY")
                    // Example: startY 200 and a release at 350 give diffY 150, which is above 100.
                    // With a vertical speed over 70, onSwipeDown's result is returned as the fling
                    // result.
                    if (abs(diffY) > minDistance && abs(velocityY) > minVelocity && diffY > 0 && !swipeDownIgnored) {
                        Logger2.debug("onSwipeDown")
                        return onSwipeDown()
                    }
                }
            } catch (e: Exception) {
                Logger2.error(e)
            }
            return false
        }

    }
}
