/*
 * Composite list widget that inflates a layout holding a RecyclerView, a swipe-refresh view, a
 * content layout and a header area that serves as the empty view. It exposes setters so data
 * binding can configure these inner views. The BindingMethods table routes layout attributes to
 * those setters. setRecyclerAdapter installs the adapter once and hooks its item count listener.
 * On each submitList, that listener shows the header only when the list is empty and an empty view
 * has been set through setEmptyView. The remaining setters forward directly to the inner views.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NestedRecyclerViewBinding
import jp.softbank.mb.baseball.R

/**
 * Each entry maps a binding attribute to a method name; for example, adapter goes to
 * setRecyclerAdapter and isRefreshing goes to setRefreshing.
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "adapter",
            method = "setRecyclerAdapter"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "isMoreLoading",
            method = "isMoreLoading"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "isRefreshing",
            method = "setRefreshing"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "isEmptyView",
            method = "isEmptyView"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "isDecorator",
            method = "isDecorator"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "isLoadMoreFail",
            method = "isLoadMoreFail"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "loadMoreDisabled",
            method = "loadMoreDisabled"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "itemAnimator",
            method = "setItemAnimator"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "itemDecoration",
            method = "setItemDecoration"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "backgroundColor",
            method = "setBackgroundColor"
        ),
        BindingMethod(
            type = RecyclerContainerLayout::class,
            attribute = "hasFixedSize",
            method = "setHasFixedSize"
        )
    ]
)

class RecyclerContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface ContainerCallback {
    }

    // Inflated with attachToRoot set to true, so the inflated views become children of this
    // layout.
    private val binding: NestedRecyclerViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_recyclerview, this, true)
    private var adapter: BindingListAdapter<*, *>? = null
    private var emptyViewAttached = false

    private var customCallback: ContainerCallback? = null

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    // A null color leaves both backgrounds unchanged; otherwise the list and its content layout
    // get the same color.
    fun setBackgroundColor(color: Int?) {
        if (color == null) {
            return
        }
        binding.recyclerView.setBackgroundColor(color)
        binding.contentLayout.setBackgroundColor(color)
    }

    // Passing null only clears the flag, and the previous view stays in the header until the next
    // count change hides it. Header visibility is never changed here, only on the next submitList.
    fun setEmptyView(view: View?) {
        if (view != null) {
            emptyViewAttached = true
            binding.headerLayout.removeAllViews()
            binding.headerLayout.addView(view)
        } else {
            emptyViewAttached = false
        }
    }

    fun setHasFixedSize(hasFixedSize: Boolean) {
        binding.recyclerView.setHasFixedSize(hasFixedSize)
    }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
        binding.recyclerView.itemAnimator = animator
    }

    // Adds rather than replaces, so each call stacks another decoration.
    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    fun setRecyclerAdapter(recyclerAdapter: BindingListAdapter<*, *>) {
        // Only the first adapter is kept, and later calls are ignored even when they pass a
        // different adapter.
        if (adapter == null) {
            recyclerAdapter.setItemCountListener(object : ItemCountListener {
                override fun onItemCountChanged(count: Int) {
                    // Example: submitting an empty list while an empty view is set shows the
                    // header. Any non-empty list, or a missing empty view, hides it.
                    if (count == 0 && emptyViewAttached) {
                        binding.headerLayout.visibility = VISIBLE
                    } else {
                        binding.headerLayout.visibility = GONE
                    }
                }
            })

            binding.recyclerView.adapter = recyclerAdapter
            adapter = recyclerAdapter
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    var customRecyclerViewCallback: ContainerCallback?
        get() = customCallback
        set(callback) {
            customCallback = callback
        }
}
