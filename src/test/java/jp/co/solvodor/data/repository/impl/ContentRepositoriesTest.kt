package jp.co.solvodor.data.repository.impl

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The content jobs (home, schedule, news, videos, lives, menus, filters, stats) through the repositories. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoriesTest {
    private val graph = StandInGraph()
    /**
     * Today's date in Tokyo as yyyy-MM-dd, so the date checks match the schedule data whatever the
     * machine's zone.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Tokyo")).toString()

    @Test
    fun top() = runBlocking {
        val top = graph.top.getTop()
        assertTrue(top.live?.pacificLeague.orEmpty().isNotEmpty())
        assertTrue(top.news.orEmpty().isNotEmpty())
    }

    @Test
    fun scheduleLivesForADateAndADateWithNoGames() = runBlocking {
        val lives = graph.schedule.getScheduleLives(dateSchedule = today)
        // Games come in three groups, and the other group nests its games one level deeper, so all
        // are flattened before the date check.
        val games = lives.pacificLeague.orEmpty() + lives.other.orEmpty().flatMap { it.games.orEmpty() } + lives.special.orEmpty()
        assertTrue(games.isNotEmpty())
        assertTrue(games.all { it.gameDate == today })
        assertTrue(graph.schedule.getSchedules().schedule.orEmpty().contains(today))

        // A date before any data gives three empty groups rather than an error.
        val none = graph.schedule.getScheduleLives(dateSchedule = "2000-01-01")
        assertTrue(none.pacificLeague.orEmpty().isEmpty() && none.other.orEmpty().isEmpty() && none.special.orEmpty().isEmpty())
    }

    @Test
    fun newsPagesOneAndTwo() = runBlocking {
        val first = graph.news.getNews(1, 20)
        val second = graph.news.getNews(2, 20)
        // With 20 per page, a maxPage of 2 means the total is between 21 and 40. The next check
        // ties the total exactly to the full first page plus whatever the second holds.
        assertEquals(2, first.maxPage)
        assertEquals(20, first.news?.size)
        assertEquals(first.total, 20 + second.news.orEmpty().size)
        // No id appears on both pages, so the pages do not overlap.
        assertTrue(first.news.orEmpty().map { it.id }.intersect(second.news.orEmpty().map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun videosFilteredByTeam() = runBlocking {
        val all = graph.videos.getVideoList(page = 1, limit = 30).videos.orEmpty()
        val team4 = graph.videos.getVideoList(teamId = 4, page = 1, limit = 30).videos.orEmpty()
        // The team filter must keep some videos and drop others, so a server that ignored teamId
        // would fail here.
        assertTrue(team4.isNotEmpty() && team4.size < all.size)
        for (video in team4) {
            // Each filtered video's game is looked up through the live repository to confirm that
            // team 4 plays in it, at home or away.
            val game = graph.lives.getLiveById(video.gameId!!).game!!
            assertTrue(4 in listOf(game.homeTeam?.id, game.visitorTeam?.id))
        }
    }

    @Test
    fun missedLives() = runBlocking {
        val missed = graph.lives.getMissedLives(null, null, 1, 30).games.orEmpty()
        assertTrue(missed.isNotEmpty())
        // Missed lives are games in state "4" dated today or earlier. yyyy-MM-dd strings compare
        // in date order, for example "2024-05-01" <= "2024-05-12".
        assertTrue(missed.all { it.gameState == "4" && it.gameDate!! <= today })
    }

    @Test
    fun liveAndVideoByIdAndAnUnknownId() = runBlocking {
        val live = graph.lives.getLiveById("1001")
        assertEquals("1001", live.game?.gameId)
        // Every live returned with the game shares the game's date.
        assertTrue(live.lives.orEmpty().all { it.gameDate == live.game?.gameDate })
        val video = graph.videos.getVideoById("v201")
        assertEquals("v201", video.video?.id)

        // Unknown ids surface as a Retrofit HttpException with code 404. If nothing is thrown, or
        // something else is, the cast fails and so does the test.
        assertEquals(404, runCatching { graph.lives.getLiveById("9999") }.exceptionOrNull().let { (it as HttpException).code() })
        assertEquals(404, runCatching { graph.videos.getVideoById("v999") }.exceptionOrNull().let { (it as HttpException).code() })
    }

    @Test
    fun menusFetchedThenServedFromTheCacheWhenTheFetchFails() = runBlocking {
        val fetched = graph.menus.getHeaderMenus()
        assertTrue(fetched.listMenu.isNotEmpty())

        // Only graphs built while the property holds this address see it; the shared graph keeps
        // using the live server.
        System.setProperty(StandInGraph.SETTING, "http://127.0.0.1:9") // nothing listens there
        // The finally block puts the real address back even if construction throws, so later
        // graphs reach the server again.
        val offline = try { StandInGraph() } finally { System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl()) }
        assertTrue(runCatching { offline.menus.getHeaderMenus() }.isFailure)
        // Both graphs are built on the same application context, so the offline graph finds the
        // menu list that the first fetch stored; the footer call is expected to return that list.
        assertEquals(fetched.listMenu, offline.menus.getFooterMenus().listMenu)
    }

    @Test
    fun teamsAndGameClasses() = runBlocking {
        val teams = graph.teams.getTeams().teams.orEmpty()
        assertTrue(teams.isNotEmpty() && teams.all { it.teamId != null && it.teamName != null })
        val classes = graph.gameClasses.getGameClass("video").gameClasses.orEmpty()
        // At least one game class must carry a positive count.
        assertTrue(classes.isNotEmpty() && classes.sumOf { it.count } > 0)
    }

    @Test
    fun standingsBatterAndPitcherRankingsThroughTheirJsonUrl() = runBlocking {
        // Each stats call is expected to return exactly one entry whose jsonUrl is then fetched;
        // single() throws on zero entries or on several.
        val standings = graph.stats.getStats().single()
        assertTrue(graph.stats.getLeagueStats(standings.jsonUrl!!)?.stats.orEmpty().isNotEmpty())
        val batters = graph.stats.getBatters().single()
        assertTrue(graph.stats.getBatterRanking(batters.jsonUrl!!)?.ranking.orEmpty().isNotEmpty())
        val pitchers = graph.stats.getPitchers().single()
        assertTrue(graph.stats.getPitcherRankingDetail(pitchers.jsonUrl!!)?.ranking.orEmpty().isNotEmpty())
        // getTop shares the client and base-URL interceptor with the stats calls, so this checks
        // that an ordinary request goes back to the API host afterwards.
        assertNotNull(graph.top.getTop()) // the one-shot json_url override is spent
    }

    @Test
    fun realGameFromTheDataHostAndSignupSettingsFromTheCdn() = runBlocking {
        // Real-game information comes through the separate data Retrofit, and the stub data gives
        // game 1001 this text.
        assertEquals("Live now.", graph.realGame.getRealGameInfo("1001").information)
        val videos = graph.realGame.getRealGameVideos("1005").videos.orEmpty()
        assertTrue(videos.isNotEmpty() && videos.all { it.gameId == "1005" })
        // The signup button settings come through the control-button Retrofit.
        assertEquals(true, graph.subscription.getControlButtons().enableGoogleSignup)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
