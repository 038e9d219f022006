/*
 * Shows the standings list inside a pager owned by a parent DataFragment, reusing items cached in
 * a view model shared with that parent so a recreated page can skip reloading. onViewCreated sets
 * up the list, scroll events, pull-to-refresh and observers. The page view model's item stream
 * refills both the cache and the adapter, and either new items or an error ends the refresh
 * spinner. Scroll state changes are broadcast through the injected ViewObservable, which the
 * fragment registers with in onViewCreated and unregisters from in onDestroyView.
 */
package app.standings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StandingsBinding
import event.EventController
import event.ViewObservable
import logging.Logger2
import dagger.hilt.android.AndroidEntryPoint
import app.standings.StandingsHiltFragment
import jp.co.solvodor.ui.screen.data.DataFragment
import jp.co.solvodor.ui.screen.data.DataSourceViewModel
import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewAdapter
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BindingListAdapter
import jp.co.solvodor.utils.syncRefreshWithPager
import javax.inject.Inject
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class StandingsFragment : StandingsHiltFragment<StandingsBinding, StandingsViewModel>(), EventController {
    @Inject
    lateinit var viewObservable: ViewObservable

    /**
     * Scoped to the parent fragment, so the cached standingsItems outlive this page's view; the
     * parent must be a DataFragment or the cast throws on first access.
     */
    private val dataViewModel: DataSourceViewModel by viewModels({ parentFragment as DataFragment })
    /**
     * Created once per fragment instance and reused across view recreations; clicks from its rows
     * come back through onEvent.
     */
    private val adapter: BindingListAdapter<BaseRecyclerViewModel, *>? by lazy { BaseRecyclerViewAdapter().apply { this.eventController = this@StandingsFragment } }

    override val viewModel: StandingsViewModel by viewModels()

    override val layoutId: Int = R.layout.standings_fragment

    override fun onEvent(eventType: Int, view: View?, data: Any?) {
        Logger2.log("onEvent(eventType: $eventType, view: $view, data: $data)")
        when (eventType) {
            // list item clicked
            999999 -> (data as BaseRecyclerViewModel).apply { Logger2.log("RECYCLER_VIEW_ITEM_CLICKED at position: $adapterPosition") }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to keep it from holding on to the
        // destroyed RecyclerView.
        viewBinding.standingsList.adapter = null
        super.onDestroyView()
        viewObservable.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("onViewCreated(view: $view, savedInstanceState: $savedInstanceState)")
        (parentFragment as? DataFragment)?.dataBinding?.viewPager?.let { viewPager ->
            viewPager.syncRefreshWithPager(viewBinding.refreshLayout)
        }

        viewObservable.register(this)

        viewBinding.apply {
            standingsList.apply {
                adapter = this@StandingsFragment.adapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 999997: list is being dragged, 999996: list came to rest
                        when(newState) {
                            // Only dragging and idle are broadcast to other listeners; settling is
                            // just logged.
                            RecyclerView.SCROLL_STATE_DRAGGING -> { Logger2.log("SCROLL_STATE_DRAGGING"); viewObservable.dispatchEvent(999997, null) }
                            RecyclerView.SCROLL_STATE_IDLE -> { Logger2.log("SCROLL_STATE_IDLE"); viewObservable.dispatchEvent(999996, null) }
                            RecyclerView.SCROLL_STATE_SETTLING -> { Logger2.log("SCROLL_STATE_SETTLING") }
                        }
                    }
                })
            }

            refreshLayout.setOnRefreshListener {
                Logger2.log("Standings is refreshing...")
                // Clearing the cache makes a later view recreation load again rather than show the
                // old rows; fresh items reach the screen through the items observer below.
                dataViewModel.standingsItems.clear()
                standingsViewModel?.onScreenShown()
            }
        }

        // Cached items are shown at once and the loading flag is cleared by hand, since no load
        // runs; otherwise loadData fetches them and they arrive through the items observer.
        if (dataViewModel.standingsItems.isNotEmpty()) {
            adapter?.submitList(dataViewModel.standingsItems)
            viewModel.loading.value = false
        } else {
            viewModel.loadData()
        }

        viewModel._itemsLiveData.observe(viewLifecycleOwner) { items ->
            dataViewModel.standingsItems = items as MutableList<BaseRecyclerViewModel>
            adapter?.submitList(items)
            viewBinding.refreshLayout.isRefreshing = false
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // An error stops the refresh spinner.
            viewBinding.refreshLayout.isRefreshing = false
        }
    }

    companion object {
        fun create() = StandingsFragment()
    }
}
