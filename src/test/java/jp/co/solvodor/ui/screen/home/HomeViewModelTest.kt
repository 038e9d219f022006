/*
 * Checks HomeViewModel against the server that StandInGraph points at. One test compares the view
 * model's LiveData with the same top response fetched directly from graph.top. The other builds a
 * graph aimed at a port with no listener, to reach the connection-error path. home() wires the
 * repos by plain assignment, and awaitMain waits on the main thread until the chosen LiveData
 * values are set.
 */
package jp.co.solvodor.ui.screen.home

import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.observed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home: today's top into the league lists, the carousel and the news; a failed load. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    private fun home(graph: StandInGraph) =
        HomeViewModel(graph.top, graph.auth, graph.user, Dispatchers.IO, Dispatchers.Default).apply {
            userRepo = graph.auth
            flavorRepo = graph.user
        }

    /** Upcoming or live, then missed, cancelled, finished; events after the rest. */
    private fun rank(game: Game) = (if (game.isEvent()) 10 else 0) + when (game.gameStatus) {
        Game.Status.MISSED -> 1
        Game.Status.CANCEL -> 2
        Game.Status.FINISHED -> 3
        else -> 0
    }

    @Test
    fun loadsTodaysTopIntoItsLeagueListsCarouselAndNews() {
        val graph = StandInGraph()
        // The expected values come from a direct getTop call on the same graph, so both reads are
        // assumed to see the same response.
        val top = runBlocking { graph.top.getTop() }
        val vm = home(graph)
        // hasPacificLives gets an observer before the wait, because its value is asserted
        // afterwards.
        vm.hasPacificLives.observed()
        awaitMain { vm.newsList.value != null && vm.carouselBanners.value != null && vm.specialLives.value != null }

        val pacific = vm.pacificLives.value.orEmpty()
        assertEquals(true, vm.hasPacificLives.value)
        assertEquals(top.live?.pacificLeague.orEmpty().map { it.gameId }.toSet(), pacific.map { it.gameId }.toSet())
        // sortedBy is stable, so this only checks that the list is already ordered by rank; ties
        // may stay in any order.
        assertEquals(pacific.sortedBy(::rank), pacific)
        val firstOther = top.live?.other?.firstOrNull()
        assertEquals(firstOther?.gameClassName.orEmpty(), vm.firstTitle.value)
        assertEquals(firstOther?.games.orEmpty().map { it.gameId }.toSet(), vm.firstOtherLives.value.orEmpty().map { it.gameId }.toSet())

        val carousel = vm.carouselBanners.value.orEmpty()
        val fromServer = top.carouselBanners.orEmpty()
        // The carousel holds between the server's banner count and 10 banners, with the server's
        // banners first and in order.
        assertTrue(carousel.size in fromServer.size..10)
        assertEquals(fromServer, carousel.take(fromServer.size))
        assertEquals(top.news.orEmpty().take(5), vm.newsList.value)
    }

    @Test
    fun aFailedLoadRaisesTheErrorEvent() {
        System.setProperty(StandInGraph.SETTING, "http://127.0.0.1:9") // nothing listens there
        // finally restores SETTING to the running server, so graphs created later in this class
        // still reach it.
        val offline = try { StandInGraph() } finally { System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl()) }
        val vm = home(offline)
        var raised = 0
        // Counts every raise of the event, and the wait ends at the first one.
        vm.connectionErrorEvent.observeForever { raised++ }
        awaitMain { raised > 0 }

        assertEquals(false, vm.loading.value)
        assertEquals(null, vm.pacificLives.value)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
