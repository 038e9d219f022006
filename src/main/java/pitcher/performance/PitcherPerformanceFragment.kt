/*
 * Shows pitcher performance items in a RecyclerView on a pager page, caching the items and the
 * scroll position in a DataSourceViewModel owned by the grandparent DataFragment so that they
 * outlive this fragment's view. onViewCreated sets up the adapter, the scroll-state events,
 * pull-to-refresh and the observers of the page's view model, and each new item list is cached and
 * shown. onDestroyView saves the position. onResume either reuses the cache and position or asks
 * the view model to load. Item events come back through onEvent because the fragment is the
 * adapter's event controller.
 */
package pitcher.performance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PitcherPerformanceLayoutBinding
import jp.co.solvodor.SeeMoreDirections
import app.performance.PersonalPerformanceFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventController
import event.ViewObservable
import logging.Logger2
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.data.DataFragment
import jp.co.solvodor.ui.screen.data.DataSourceViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewAdapter
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BindingListAdapter
import app.pitcherperformance.PitcherPerformanceHiltFragment as PerformanceBaseFragment
import jp.co.solvodor.utils.syncRefreshWithPager
import jp.softbank.mb.baseball.R
import javax.inject.Inject

@AndroidEntryPoint
class PitcherPerformanceFragment :
    PerformanceBaseFragment<PitcherPerformanceLayoutBinding, PitcherPerformanceViewModel>(),
    EventController {

    @Inject
    lateinit var viewObservable: ViewObservable

    // Shared with the enclosing DataFragment (grandparent of this page).
    private val dataSourceViewModel: DataSourceViewModel by viewModels(
        ownerProducer = { parentFragment?.parentFragment as DataFragment }
    )

    /**
     * Created on first use and held by the fragment rather than the view. Setting eventController
     * to this fragment sends item events to onEvent.
     */
    private val adapter: BindingListAdapter<BaseRecyclerViewModel, *>? by lazy {
        BaseRecyclerViewAdapter().apply { eventController = this@PitcherPerformanceFragment }
    }

    override val layoutId = R.layout.pitcher_performance_fragment

    override val viewModel: PitcherPerformanceViewModel
            by viewModels()

    /**
     * Only event type 999998 is handled, and any other type is just logged. For 999998 the adjust
     * log is sent on every tap, but the see-more screen opens only when data is a RecIndexTitle
     * and a NavController is found.
     */
    override fun onEvent(eventType: Int, view: View?, data: Any?) {
        Logger2.instance.log("onEvent(eventType: $eventType, view: $view, data: $data)")
        when (eventType) {
            // "see more" ranking click
            999998 -> {
                Logger2.instance.log("SEE_MORE_BATTER_RANKING_CLICKED")
                viewModel.sendLogAdjust("998kdo", "user_action", "data", "category_detail", "tap")
                if (data is RecIndexTitle) {
                    val action = SeeMoreDirections.navigateToSeeMore(data)
                    findNavControllerOrNull()?.navigate(action)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewObservable.unregister(this)

        // The first fully visible row is saved into filterMode for restoreScrollPosition to use.
        // RecyclerView returns NO_POSITION (-1) when no row is fully visible.
        val lastVisibleItemPosition =
            (binding.teamFilter.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        dataSourceViewModel.filterMode = lastVisibleItemPosition
        // Detaches the adapter from the RecyclerView because the adapter lives on the fragment and
        // outlasts this view.
        binding.teamFilter.adapter = null
    }

    override fun onResume() {
        super.onResume()
        restoreScrollPosition()
    }

    // Reuses cached items and scroll position when available, otherwise reloads.
    private fun restoreScrollPosition() {
        // Nothing happens unless both currentPage and teamFilter equal 1. For example, with
        // currentPage 2 the method neither restores the cache nor loads.
        if (dataSourceViewModel.currentPage == 1 && dataSourceViewModel.teamFilter == 1) {
            if (dataSourceViewModel.summaryItems.isNotEmpty()) {
                adapter?.submitList(dataSourceViewModel.summaryItems)
                // The cached list takes the place of a load, so the loading flag is cleared here
                // by hand.
                viewModel.loading.value = false
                val lastVisibleItemPosition = dataSourceViewModel.filterMode
                binding.teamFilter.scrollToPosition(lastVisibleItemPosition)
            } else {
                viewModel.loadData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((parentFragment as? PersonalPerformanceFragment)?.binding?.viewPager)?.let {
            it.syncRefreshWithPager(binding.swipeRefresh)
        }

        viewObservable.register(this)
        Logger2.instance.log("onViewCreated(view: View, savedInstanceState: Bundle?)")
        binding.run {
            teamFilter.adapter = adapter
            teamFilter.setHasFixedSize(true)
            teamFilter.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The idle and dragging states are sent through viewObservable as events 999996 and
            // 999997, while settling is only logged.
            teamFilter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Logger2.instance.log("SCROLL_STATE_IDLE")
                            viewObservable.dispatchEvent(999996, null)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Logger2.instance.log("SCROLL_STATE_DRAGGING")
                            viewObservable.dispatchEvent(999997, null)
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Logger2.instance.log("SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
            swipeRefresh.setOnRefreshListener {
                Logger2.instance.log("Standings is refreshing...")
                // The cache is cleared first, so that if the view is recreated before new items
                // arrive, restoreScrollPosition loads again instead of showing the old list.
                dataSourceViewModel.summaryItems.clear()
                viewModel?.onScreenShown()
            }
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { data ->
            dataSourceViewModel.summaryItems = data as MutableList<BaseRecyclerViewModel>
            adapter?.submitList(data)
            binding.swipeRefresh.isRefreshing = false
        }
        // An error stops the refresh spinner.
        viewModel.error.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) binding.swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        /**
         * Factory that takes no arguments and sets none.
         */
        fun createFragment(): PitcherPerformanceFragment {
            return PitcherPerformanceFragment()
        }
    }
}
