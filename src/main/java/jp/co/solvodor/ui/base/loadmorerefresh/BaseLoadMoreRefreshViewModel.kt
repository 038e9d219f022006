/*
 * Drives a paged list in which a subclass fetches a page in loadPage and reports back through
 * onLoadSuccess or onError. Those two methods update items, the page counter and the refreshing,
 * loadingMore and emptyState flags. Refresh reloads the first page and replaces the list when it
 * succeeds. Load-more is started by the scroll listener, asks for currentPage + 1 and stops once a
 * short page marks the end. The request methods return early while a matching load is in flight.
 */
package jp.co.solvodor.ui.base.loadmorerefresh

import androidx.lifecycle.MutableLiveData
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.widgets.EndlessScrollListener
import jp.co.solvodor.utils.SingleEventLiveData

abstract class BaseLoadMoreRefreshViewModel<Item> : BaseViewModel() {

    val refreshing = MutableLiveData<Boolean>().apply { value = false }
    val loadingMore = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Holds the last page loaded; it starts at basePage (0 with the default initial page 1), and
     * onLoadSuccess moves it forward.
     */
    private val currentPage = MutableLiveData<Int>().apply { value = basePage }
    private val lastPage = MutableLiveData<Boolean>().apply { value = false }

    val loadMoreListener = object : EndlessScrollListener(loadMoreThreshold) {
        override fun onLoadMore() {
            requestLoadMore()
        }
    }

    val items: SingleEventLiveData<ArrayList<Item>> = SingleEventLiveData()

    /** Loads [page]; results are reported through [onLoadSuccess] or [onError]. */
    abstract fun loadPage(page: Int)

    open val loadMoreThreshold: Int
        get() = 6

    val emptyState = MutableLiveData<Boolean>().apply { value = false }

    private fun updateEmptyState() {
        emptyState.value = (items.value?.isEmpty() ?: true)
    }

    open fun getInitialPage() = 1
    open fun getPageSize() = 30

    // The page number before the first page; nothing has been loaded while currentPage holds it
    private val basePage: Int
        get() = getInitialPage() - 1

    private fun isInitialPageEmpty(): Boolean {
        // True only until the first page succeeds, while the list is still null or empty.
        return currentPage.value == basePage && (items.value?.isEmpty() ?: true)
    }

    private fun resetLoadState() {
        loadMoreListener.reset()
        lastPage.value = false
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        loadMoreListener.setLoading(false)
        refreshing.value = false
        loadingMore.value = false

        updateEmptyState()
    }

    //region LoadMore
    fun requestLoadMore() {
        // Skips while any load is running or the last page came back short, so repeated scroll
        // callbacks don't stack requests.
        if (loading.value == true || refreshing.value == true || loadingMore.value == true || lastPage.value == true) return
        loadingMore.value = true
        loadNextPage()
    }

    fun requestRefresh() {
        if (loading.value == true || refreshing.value == true) return
        refreshing.value = true
        loadFirstPage()
    }

    /**
     * Retries loading the first page when nothing has been loaded yet
     */
    fun retryInitialLoad() {
        if (isInitialPageEmpty()) {
            showLoading()
            loadPage(basePage + 1)
        }
    }

    protected fun loadNextPage() {
        // With no page recorded, this falls back to the first page: a basePage of 0 gives page 1.
        val nextPage = currentPage.value?.plus(1) ?: (basePage + 1)
        loadPage(nextPage)
    }

    protected fun loadFirstPage() {
        loadPage(basePage + 1)
    }

    protected fun onLoadSuccess(page: Int, listData: List<Item>?) {
        currentPage.value = page

        // A first-page result replaces the list instead of appending to it, so a refresh doesn't
        // duplicate items.
        if (currentPage.value == basePage + 1) {
            items.value?.clear()
        }

        // After a refresh, the scroll listener and the end-of-list flag restart so that load-more
        // works again.
        refreshing.value?.let {
            if (it) resetLoadState()
        }

        items.value = (items.value ?: arrayListOf()).apply {
            addAll(listData ?: emptyList())
        }

        // A page shorter than getPageSize marks the end: with a size of 30, 12 items set lastPage
        // and block requestLoadMore, while exactly 30 items allow another request.
        lastPage.value = (listData?.size ?: 0) < getPageSize()

        clearLoading()
        refreshing.value = false
        loadingMore.value = false

        updateEmptyState()
    }
    //endregion
}
