/*
 * Calls onLoadMore when a RecyclerView is scrolled to within visibleThreshold items of its end,
 * then waits until the item count grows before it can fire again. reset returns to the initial
 * state for a new list.
 */
package jp.co.solvodor.ui.widgets

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.solvodor.utils.logException

@Suppress("unused")
abstract class EndlessScrollListener(threshold: Int = 6) : RecyclerView.OnScrollListener() {

    private var visibleThreshold: Int
    private var previousTotal = 0
    private var loading = true
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    init {
        // A threshold below 1 falls back to 6.
        visibleThreshold = if (threshold < 1) 6 else threshold
    }

    private fun checkTotalItems() {
        // A larger item count means the previous load has arrived, so loading is cleared.
        if (totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
    }

    fun reset() {
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        previousTotal = 0
        loading = true
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        when (val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            }
            is GridLayoutManager -> {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            }
            else -> {
                Exception("Unsupported LayoutManage").logException()
            }
        }

        if (loading) {
            checkTotalItems()
        }

        // For example, 40 items with 10 visible and the first visible at 25 and threshold 6 gives
        // 30 <= 31, so a load fires.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore()
            loading = true
        }
    }

    abstract fun onLoadMore()
}
