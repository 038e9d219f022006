/*
 * Supplies the two fixed pages of the performance pager: position 1 builds a pitcher page, while 0
 * and any other position build a batter results page.
 */
package app.performance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.batter.results.BatterResultsFragment
import pitcher.performance.PitcherPerformanceFragment

class PerformancePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> PitcherPerformanceFragment.createFragment()
            0 -> BatterResultsFragment.newInstance()
            else -> BatterResultsFragment.newInstance()
        }
    }

    companion object {

    }

    /**
     * Must stay in step with the positions handled in createFragment and the tab titles set by the
     * hosting fragment.
     */
    override fun getItemCount() = 2

}
