/*
 * Shows a batter results list in a RecyclerView and keeps its items and scroll position in a
 * DataSourceViewModel scoped to the grandparent DataFragment, so they outlive the view.
 * onViewCreated wires up the adapter, the scroll events, pull-to-refresh and the LiveData
 * observers. onResume then either reuses the cached items or asks the view model to load them.
 * onDestroyView saves the scroll position and detaches the adapter, and ViewObservable
 * registration is paired across onViewCreated and onDestroyView.
 */
package app.batter.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BatterResultsBinding
import event.EventController
import event.ViewObservable
import logging.Logger2 as Logger
import jp.co.solvodor.SeeMoreDirections
import app.performance.PersonalPerformanceFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.batter.results.BatterResultsHiltFragment
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.data.DataFragment
import jp.co.solvodor.ui.screen.data.DataSourceViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.co.solvodor.ui.widgets.recyclerview.BindingListAdapter
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewAdapter
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.utils.syncRefreshWithPager
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class BatterResultsFragment : BatterResultsHiltFragment<BatterResultsBinding, BatterResultsViewModel>(),
    EventController {

    @Inject
    lateinit var viewObservable: ViewObservable

    // Shared with the DataFragment two levels up
    private val dataSourceViewModel: DataSourceViewModel by viewModels({ parentFragment?.parentFragment as DataFragment })
    /**
     * Built lazily once per fragment instance, so it survives view recreation; the fragment
     * receives the adapter's item events as its event controller.
     */
    private val adapter: BindingListAdapter<BaseRecyclerViewModel, *>? by lazy {
        BaseRecyclerViewAdapter().apply { eventController = this@BatterResultsFragment }
    }

    companion object {
        fun newInstance(): BatterResultsFragment {
            return BatterResultsFragment()
        }
    }

    override fun onEvent(eventType: Int, view: View?, data: Any?) {
        Logger.log("onEvent(eventType: $eventType, view: $view, data: $data)")
        // "see more" tapped on a batter ranking
        if (eventType == 999998) {
            Logger.log("SEE_MORE_BATTER_RANKING_CLICKED")
            // The analytics call runs before the type check, so it is sent even when data is not a
            // RecIndexTitle and no navigation follows.
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action",
                "data",
                "category_detail",
                "tap"
            )
            if (data is RecIndexTitle) {
                // Nothing happens when no NavController is found.
                findNavControllerOrNull(this)?.navigate(
                    SeeMoreDirections.navigateToSeeMore(data)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewObservable.unregister(this)
        // The first fully visible item index is stored in the shared view model, which keeps it
        // after the view is gone; refreshList scrolls back to it when the cached list is shown
        // again.
        val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        dataSourceViewModel.sortMode = lastPosition
        // Detaching lets the RecyclerView drop the adapter, which this fragment keeps across
        // views.
        viewBinding.recyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    private fun refreshList() {
        // The cache is only restored on the first page with team filter 0; in any other state this
        // returns without loading anything.
        if (dataSourceViewModel.currentPage != 1 || dataSourceViewModel.teamFilter != 0) {
            return
        }
        // An empty cache, for example right after a pull-to-refresh cleared it, triggers a fresh
        // load whose result arrives through the items observer.
        if (dataSourceViewModel.playerItems.isEmpty()) {
            viewModel.loadData()
        } else {
            adapter?.submitList(dataSourceViewModel.playerItems)
            // Cached items skip loadData, so the loading flag has to be cleared here.
            viewModel.loading.value = false
            val scrollPosition: Int = dataSourceViewModel.sortMode
            viewBinding.recyclerView.scrollToPosition(scrollPosition)

        }
    }

    private fun onRefreshRequested(binding: BatterResultsBinding) {
        Logger.log("Standings is refreshing...")
        // Clearing first means an onResume that runs before the reload finishes goes back to
        // loadData instead of showing old rows.
        dataSourceViewModel.playerItems.clear()
        binding.batterResultsViewModel?.onScreenShown()
    }

    private val batterResultsViewModel: BatterResultsViewModel by viewModels()

    override val layoutId: Int = R.layout.batter_results_fragment
    override val viewModel: BatterResultsViewModel
        get() = batterResultsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? PersonalPerformanceFragment)?.binding?.viewPager?.let {
            // Couples the refresh layout to the parent's pager only when the parent is a
            // PersonalPerformanceFragment with a non-null binding and pager.
            it.syncRefreshWithPager(viewBinding.refreshLayout)
        }
        Logger.log("onViewCreated(view: View, savedInstanceState: Bundle?)")
        viewObservable.register(this)

        viewBinding.recyclerView.apply {
            adapter = this@BatterResultsFragment.adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Logger.log("SCROLL_STATE_IDLE")
                            // scrolling stopped
                            viewObservable.dispatchEvent(999996, null)
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Logger.log("SCROLL_STATE_SETTLING")
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Logger.log("SCROLL_STATE_DRAGGING")
                            // user started dragging the list
                            viewObservable.dispatchEvent(999997, null)
                        }
                    }
                }
            })
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            onRefreshRequested(viewBinding)
        }
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { items ->
            dataSourceViewModel.playerItems = items as MutableList<BaseRecyclerViewModel>
            adapter?.submitList(items)
            // A finished load ends the pull-to-refresh spinner.
            viewBinding.refreshLayout.isRefreshing = false
        }
        viewModel.getError().observe(viewLifecycleOwner) {
            // An error stops the refresh spinner.
            viewBinding.refreshLayout.isRefreshing = false
        }
    }
}
