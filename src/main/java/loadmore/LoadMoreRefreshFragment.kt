/*
 * Base fragment that connects a swipe-to-refresh list to a BaseLoadMoreRefreshViewModel. Once the
 * view exists, setupList attaches the refresh listener, the layout manager and the adapter that
 * subclasses supply. It then observes the view model's items, submits them to an adapter, and
 * starts the initial load. Refresh gestures are forwarded to requestRefresh, and the adapter is
 * detached when the view is destroyed.
 */
package loadmore

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.solvodor.ui.base.BaseBindingFragment
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel
import jp.softbank.mb.baseball.R

abstract class LoadMoreRefreshFragment<ViewBinding : ViewDataBinding, ViewModel : BaseLoadMoreRefreshViewModel<Item>, Item : Any> :
    BaseBindingFragment<ViewBinding, ViewModel>() {

    override val layoutId = R.layout.fragment_loadmore_refresh

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun createAdapter(): BaseBindingListAdapter<Item, out ViewDataBinding>

    /**
     * By default the list is vertical and not reversed; subclasses may override this.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    open fun setupList() {
        getSwipeRefreshLayout()?.setOnRefreshListener(::onRefresh)
        getRecyclerView()?.layoutManager = createLayoutManager()
        getRecyclerView()?.adapter = createAdapter()
        getRecyclerView()?.setHasFixedSize(true)
        with(viewModel) {
            items.observe(viewLifecycleOwner) { items ->
                createAdapter().submitList(items)
            }

            retryInitialLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView no longer refers to it after the view is torn
        // down.
        getRecyclerView()?.adapter = null
    }

    /**
     * No loading indicator is shown through this hook.
     */
    override fun showLoading(show: Boolean) {
        // ignore
    }

    private fun onRefresh() {
        viewModel.requestRefresh()
    }
}
