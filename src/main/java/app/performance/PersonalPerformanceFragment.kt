/*
 * Hosts a two-tab batter and pitcher pager inside a parent DataFragment and shares the chosen page
 * with it through DataSourceViewModel.teamFilter. onViewCreated installs the adapter, a page
 * callback that stores the position and sends two log events per page, and a TabLayoutMediator
 * whose tab setup restores the stored page.
 */
package app.performance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.PersonalPerformanceBinding
import logging.Logger2 as Logger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewpager2.widget.ViewPager2
import jp.co.solvodor.ui.screen.data.DataFragment
import jp.co.solvodor.ui.screen.data.DataSourceViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel
import app.performance.PersonalPerformanceHiltFragment as BasePerformanceFragment
import jp.softbank.mb.baseball.R

/**
 * 個人成績を見る画面
 */
@AndroidEntryPoint
class PersonalPerformanceFragment : BasePerformanceFragment<PersonalPerformanceBinding, PersonalPerformanceViewModel>() {

    override val viewModel: PersonalPerformanceViewModel by viewModels()
    override val layoutId = R.layout.personal_performance_fragment

    /**
     * Scoped to the parent so the stored page outlives this view; the parent must be a
     * DataFragment or the cast throws.
     */
    private val dataSourceViewModel: DataSourceViewModel by viewModels(ownerProducer = { parentFragment as DataFragment })

    companion object {
        fun newInstance() = PersonalPerformanceFragment()
    }

    override fun onDestroyView() {
        // Detaching the adapter before super runs keeps the pager from holding it after the view
        // is destroyed.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onViewCreated(view: $view, savedInstanceState: $savedInstanceState)")

        binding.viewPager.apply {
            adapter = PerformancePagerAdapter(this@PersonalPerformanceFragment.childFragmentManager, lifecycle)
            // With only two pages, a limit of 2 keeps both created.
            offscreenPageLimit = 2

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Logger.d("onPageSelected(position: $position)")
                    // Page 0 stores 0 and page 1 stores 1, so a recreated view reopens the last
                    // chosen tab.
                    dataSourceViewModel.teamFilter = position
                    when (position) {
                        0 -> {
                            viewModel.sendLogAdjust("998kdo", "user_action", "data", "batter", "tap")
                            viewModel.sendLogAdjust("mk0uj2", "browse", "data_batter")
                        }

                        1 -> {
                            viewModel.sendLogAdjust("998kdo", "user_action", "data", "pitcher", "tap")
                            viewModel.sendLogAdjust("mk0uj2", "browse", "data_pitcher")
                        }
                    }
                }
            })

            // Swiping is off, so pages change only by tab taps or setCurrentItem.
            isUserInputEnabled = false
            requestDisallowInterceptTouchEvent(true)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> configureTab(tab, position)}.attach()
    }

    /**
     * Runs once per tab as the mediator attaches; the unanimated jump to teamFilter reselects the
     * saved page, so a stored 1 returns to the pitcher tab.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        setTabTitle(tab, position)
        val teamFilter = dataSourceViewModel.teamFilter
        binding.viewPager.setCurrentItem(teamFilter, false)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.text = "打者成績"
        } else {
            tab.text = "投手成績"
        }
    }

}
