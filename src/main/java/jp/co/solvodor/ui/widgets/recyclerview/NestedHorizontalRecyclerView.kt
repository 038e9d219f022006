/*
 * RecyclerView that acts as a nested-scrolling parent for horizontally scrolling children and lets
 * those children handle touches before it intercepts them. While a horizontal nested scroll is
 * active, dispatchTouchEvent sets touchDispatching so that onInterceptTouchEvent declines. It then
 * dispatches the event a second time, with interception allowed, when the first pass was unhandled
 * or the child reported vertical distance it could not consume. The nested-scroll callbacks start,
 * update and clear the shared target and flags. Scrolling can be turned off from XML or through
 * enableScrolling, which stops both touch handling and interception.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent
import androidx.recyclerview.widget.RecyclerView
import jp.co.solvodor.ResourceIds

/**
 * childがあるほうがscrollのdispatch優先
 *
 * @param context
 * @param attrs
 */
open class NestedHorizontalRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
  NestedScrollingParent {

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return if (enableScrolling) {
      super.onTouchEvent(ev)
    } else {
      false
    }
  }

  private var scrollingEnabled: Boolean = true

  /**
   * Public view of scrollingEnabled, read by onTouchEvent and onInterceptTouchEvent.
   */
  var enableScrolling
    get() = scrollingEnabled
    set(value) {
      scrollingEnabled = value
    }

  private var touchDispatching = false
  private var nestedScrollTarget: View? = null
  private var verticalScrolled = false
  /**
   * Set when the nested child reports vertical distance it could not consume, which triggers the
   * second dispatch pass.
   */
  private var horizontalUnconsumed = false

  init {
    // This runs after the field initializer, so the attribute decides. When the attribute is
    // absent, scrolling stays enabled.
    val array = context.obtainStyledAttributes(attrs, ResourceIds.recyclerViewScrollingAttrs)
    scrollingEnabled = array.getBoolean(0, true)
    array.recycle()
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val nestedScrolling = nestedScrollTarget != null
    if (nestedScrolling) {
      touchDispatching = true
    }
    var handled = super.dispatchTouchEvent(ev)
    if (nestedScrolling) {
      touchDispatching = false
      // The second pass runs with touchDispatching false, so this view may now intercept and
      // scroll the same event.
      if (!handled || horizontalUnconsumed) {
        handled = super.dispatchTouchEvent(ev)
      }
    }
    return handled
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    // ネスト中(親ScrollViewがタッチ監視してもらう)でも、childもdispatchできるようにする
    return scrollingEnabled && !touchDispatching && super.onInterceptTouchEvent(e)
  }

  override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
    if (axes and View.SCROLL_AXIS_HORIZONTAL != 0) {
      nestedScrollTarget = target
      verticalScrolled = false
      horizontalUnconsumed = false
    }
    super.onNestedScrollAccepted(child, target, axes)
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int
  ) {
    // Only the first decisive report counts. Once the child has consumed vertical distance, later
    // reports for this gesture are ignored until the nested scroll stops.
    if (target === nestedScrollTarget && !verticalScrolled) {
      if (dyConsumed != 0) {
        verticalScrolled = true
        horizontalUnconsumed = false
      } else if (dyConsumed == 0 && dyUnconsumed != 0) {
        horizontalUnconsumed = true
        // Lets ancestors intercept touches again, undoing a disallow request made by the child.
        target.parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
  }

  override fun onStopNestedScroll(child: View) {
    nestedScrollTarget = null
    verticalScrolled = false
    horizontalUnconsumed = false
  }

  /**
   * Only horizontal nested scrolls are accepted, so children that scroll only vertically never set
   * nestedScrollTarget.
   */
  override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int) =
    nestedScrollAxes and View.SCROLL_AXIS_HORIZONTAL != 0
}
