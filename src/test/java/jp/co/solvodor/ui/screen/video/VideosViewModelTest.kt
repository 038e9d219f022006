/*
 * Checks VideosViewModel against StandInGraph's repositories: a first page of 30 from
 * retryInitialLoad, a second page appended after scrolling to the end, a refresh back to page one,
 * the team filter and the rating rule. firstPage waits until loading has finished and items is
 * set, and each later step waits with awaitMain on the list's size or a flag. Expected results
 * come from calling the same repositories directly with runBlocking.
 */
package jp.co.solvodor.ui.screen.video

import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.scrollToEnd
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Videos list: page 2 on scroll and refresh back to page 1; the team filter's choice; the rating prompt's rule. */
@RunWith(RobolectricTestRunner::class)
class VideosViewModelTest {
    private val graph = StandInGraph()
    /**
     * Built at field initialisation, so each test gets its own view model.
     */
    private val vm = VideosViewModel(graph.videos, graph.auth, graph.user).apply { userRepo = graph.auth; flavorRepo = graph.user }

    private fun firstPage(): List<String?> {
        vm.retryInitialLoad()
        awaitMain { vm.loading.value == false && vm.items.value != null }
        return vm.items.value!!.map { it.id }
    }

    @Test
    fun loadsPage2OnScrollAndRefreshesBackToPage1() {
        val page1 = firstPage()
        // The first page holds exactly the 30 items of one page.
        assertEquals(30, page1.size)

        // scrollToEnd drives the load-more listener as if a list of page1.size items had reached
        // its end.
        scrollToEnd(vm.loadMoreListener, page1.size)
        awaitMain { vm.loadingMore.value == false && vm.items.value!!.size > 30 }
        val page2 = runBlocking { graph.videos.getVideoList(page = 2, limit = 30).videos.orEmpty() }
        // Page 2 is appended in order after page 1: the 30 first-page ids come first, then page
        // 2's.
        assertEquals(page1 + page2.map { it.id }, vm.items.value!!.map { it.id })

        vm.requestRefresh()
        awaitMain { vm.refreshing.value == false }
        // The refresh drops page 2 and the first page's ids are back.
        assertEquals(page1, vm.items.value!!.map { it.id })
    }

    @Test
    fun theTeamFiltersChoiceNarrowsTheVideos() {
        val all = firstPage()
        val team = 4

        vm.updateFilter(ItemChooseType(ItemChooseType.ChooseTypeOfFilter.TEAM.value, team))
        awaitMain { vm.items.value!!.size < all.size }
        val narrowed = vm.items.value!!.toList()
        assertTrue(narrowed.isNotEmpty())
        for (video in narrowed) {
            // Each video's game is fetched, and the team is checked on the game's home and visitor
            // teams.
            val game = runBlocking { graph.lives.getLiveById(video.gameId!!).game!! }
            assertTrue(team == game.homeTeam?.id || team == game.visitorTeam?.id)
        }

        vm.updateFilter(ItemChooseType()) // "all"
        // Choosing all brings back the full first-page count.
        awaitMain { vm.items.value!!.size == all.size }
    }

    @Test
    fun fromTheSecondLaunchOnALoggedInMemberIsAskedForARating() {
        vm.setLaunchCount(2)
        // A launch count of 2 alone is not enough without a login.
        assertFalse(vm.shouldShowRating()) // not logged in
        withMainLooper { graph.auth.fetchInit() }
        // Logs the member in with the team auth code for the nonce n-rating.
        runBlocking { graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n-rating"), "n-rating") }
        assertTrue(vm.shouldShowRating())
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
