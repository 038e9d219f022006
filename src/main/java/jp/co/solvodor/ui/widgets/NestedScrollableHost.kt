/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, during each gesture, whether
 * the pager may take the touch. On down it blocks interception. Once movement passes the touch
 * slop, it lets parents take gestures across the pager's axis, and gestures along it only when the
 * child cannot scroll further that way. It never intercepts events itself, because
 * onInterceptTouchEvent always returns the FrameLayout default.
 */
package jp.co.solvodor.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain to the nearest ViewPager2, or null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = if (parent is View) parent else null
            }
            return v as? ViewPager2
        }

    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // A negative delta (finger moving toward the start) becomes +1, which asks canScroll*
        // whether the content can still move toward its end.
        val sign = -Math.signum(direction).toInt() // -1 => begin 1 => end; invert to match canScroll*()
        return when (orientation) {
            // ViewPager2 orientation 0 is horizontal and 1 is vertical.
            0 -> child?.canScrollHorizontally(sign) ?: false
            1 -> child?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            touchStartX = e.x
            touchStartY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - touchStartX
            val dy = e.y - touchStartY
            val isVpHorizontal = orientation == 0

            // The pager-axis movement is halved; for a horizontal pager with dx 30 and dy 20, 15 <
            // 20, so the gesture counts as perpendicular.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
