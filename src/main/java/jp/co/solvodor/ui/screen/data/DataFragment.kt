/*
 * Shows a tabbed pager inside a Hilt-injected fragment: the first tab holds standings and every
 * other tab holds player records. On view creation it registers with the injected event
 * observable, sets up the pager adapter and page callback, and attaches the tabs; onDestroyView
 * undoes these steps. Scroll events from child lists arrive through onEvent and switch pager
 * swiping off or on. The selected page is kept in the shared view model and logged through
 * sendLogAdjust.
 */
package jp.co.solvodor.ui.screen.data

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.di2.HiltInjectedFragment
import base.WinRankingMapper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabPagerLayoutBinding
import event.EventController
import event.ViewObservable
import jp.softbank.mb.baseball.R
import logging.Logger2
import javax.inject.Inject

@AndroidEntryPoint
class DataFragment : HiltInjectedFragment<TabPagerLayoutBinding, DataSourceViewModel>(), EventController {

    @Inject
    lateinit var viewObservable: ViewObservable

    override val viewModel: DataSourceViewModel by viewModels()

    val dataBinding: TabPagerLayoutBinding
        get() = binding

    override val layoutId: Int = R.layout.fragment_data

    override fun onEvent(eventId: Int, view: View?, data: Any?) {
        // Scroll state of a child recycler view: block paging while it is dragged
        when (eventId) {
            999996 -> {
                Logger2.i("OnEventController.RECYCLER_VIEW_IS_IDLE")
                dataBinding.viewPager.isUserInputEnabled = true
            }

            999997 -> {
                Logger2.i("OnEventController.RECYCLER_VIEW_IS_DRAGGING")
                dataBinding.viewPager.isUserInputEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed keeps the pager from holding on to it
        // after the view is gone.
        dataBinding.viewPager.adapter = null
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop once the view is gone.
        viewObservable.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewObservable.register(this)
        dataBinding.let {
            it.viewPager.apply {
                adapter = WinRankingMapper(childFragmentManager, lifecycle)
                // Keeps up to two pages on each side of the current one alive.
                offscreenPageLimit = 2
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        Logger2.i("onPageSelected(position: $position)")
                        // Stored in the view model, which outlives this view, so the page can be
                        // restored when the tabs are attached again.
                        viewModel.currentPage = position
                        // Only positions 0 and 1 send a tap log; any other page sends nothing.
                        when (position) {
                            0 -> {
                                viewModel.sendLogAdjust("998kdo", "user_action", "data", "standings", "tap")
                            }
                            1 -> {
                                viewModel.sendLogAdjust("998kdo", "user_action", "data", "player", "tap")
                            }
                        }
                    }
                })
                // Asks parent views not to intercept this pager's touch events.
                requestDisallowInterceptTouchEvent(true)
            }
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.setTabTitle(position)
                // Runs once for each tab and jumps without animation to the saved page; for
                // example, if currentPage is 1 when the view is rebuilt, the pager opens on the
                // second tab.
                dataBinding.viewPager.setCurrentItem(viewModel.currentPage, false)
            }.attach()
        }
        // Sent once per view creation, whichever page is restored.
        viewModel.sendLogAdjust("mk0uj2", "browse", "data_standings")

        maybeShowRatingDialog()
    }

    private fun TabLayout.Tab.setTabTitle(position: Int) {
        text = if (position == 0) "順位表" else "個人成績"
    }

    companion object
}
