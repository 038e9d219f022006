package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.performance.PersonalPerformanceFragment
import app.standings.StandingsFragment

/**
 * The data tab's two pages: standings (0) and personal stats (1), in the order of the tab titles
 * DataFragment sets.
 */
class WinRankingMapper(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StandingsFragment.create()
        else -> PersonalPerformanceFragment.newInstance()
    }

    override fun getItemCount() = 2
}
