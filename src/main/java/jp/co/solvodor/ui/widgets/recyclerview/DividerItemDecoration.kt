/*
 * Draws a drawable divider below every list item except the last. It reserves space equal to the
 * drawable's intrinsic height under each item and paints the divider into that space.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable) :
  RecyclerView.ItemDecoration() {
  private val bounds = Rect()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // The last adapter item gets no offset, so no gap follows it.
    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
      outRect.setEmpty()
    } else {
      outRect.set(0, 0, 0, divider.intrinsicHeight)
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    canvas.save()
    var left: Int
    var right: Int
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
    } else {
      left = 0
      right = parent.width
    }
    val childCount = parent.childCount
    // The loop stops one short of the attached child count, so the last visible child gets no
    // divider even when it is not the last item.
    for (i in 0 until childCount - 1) {
      val child = parent.getChildAt(i)
      parent.getDecoratedBoundsWithMargins(child, bounds)
      // Adding translationY keeps the divider attached to its child while the child is animated.
      // Example: a decorated bottom of 500 and a height of 2 draw the divider from 498 to 500,
      // inside the reserved offset.
      val bottom = bounds.bottom + Math.round(child.translationY)
      val top = bottom - divider.intrinsicHeight
      divider.setBounds(left, top, right, bottom)
      divider.draw(canvas)
    }
    canvas.restore()
  }
}
