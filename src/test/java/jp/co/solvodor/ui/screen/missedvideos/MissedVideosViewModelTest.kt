/*
 * Builds MissedVideosViewModel on a StandInGraph and waits for its first load. It then selects a
 * TEAM filter for the first game's home team. Finally it checks that every remaining game has that
 * team at home or away, and that the view model reports the same choice as selected.
 */
package jp.co.solvodor.ui.screen.missedvideos

import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.awaitMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Missed games: the team filter's choice narrows the list. */
@RunWith(RobolectricTestRunner::class)
class MissedVideosViewModelTest {

    @Test
    fun theTeamFiltersChoiceNarrowsTheMissedGames() {
        val graph = StandInGraph()
        val vm = MissedVideosViewModel(graph.lives, graph.user).apply { userRepo = graph.auth; flavorRepo = graph.user }
        vm.retryInitialLoad()
        // Loading finishes on the main looper, so the test polls until loading is false and items
        // are set.
        awaitMain { vm.loading.value == false && vm.items.value != null }
        val all = vm.items.value!!.toList()
        val team = all.first().homeTeam!!.id!!

        val choice = ItemChooseType(ItemChooseType.ChooseTypeOfFilter.TEAM.value, team)
        vm.selectItemChoose(choice)
        // This wait ends only if the served games include some without this team, so that the
        // filter shortens the list.
        awaitMain { vm.items.value!!.size < all.size }
        val narrowed = vm.items.value!!
        assertTrue(narrowed.isNotEmpty() && narrowed.all { team == it.homeTeam?.id || team == it.visitorTeam?.id })
        assertEquals(choice, vm.getSelectedFilter().value)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
