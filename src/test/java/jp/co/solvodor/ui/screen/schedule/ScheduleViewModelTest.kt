/*
 * Exercises ScheduleViewModel directly against repositories from a new StandInGraph for each test,
 * with the IO and Default dispatchers passed in. Every scenario goes through load, which clears
 * the seven game lists, runs a change, waits on the main looper until specialLives is set, checks
 * selectedDate against the expected Japan day and returns all the games flattened. The tests cover
 * the first day from a null deep link, stepping a day each way, a date twenty days ahead with no
 * games, and narrowing by team. The default time zone is Asia/Tokyo during each test and is
 * restored after.
 */
package jp.co.solvodor.ui.screen.schedule

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.observed
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Schedule: a day's games, a day each way on a swipe, a day without games, the chosen team. */
@RunWith(RobolectricTestRunner::class)
class ScheduleViewModelTest {
    private val jst = ZoneId.of("Asia/Tokyo")
    /**
     * Read when the instance is built, before create changes the default.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var vm: ScheduleViewModel

    @Before
    fun create() {
        TimeZone.setDefault(TimeZone.getTimeZone(jst)) // the app's dates are Japan's
        val graph = StandInGraph()
        // Each test gets its own view model and graph, so no list state carries over from another
        // test.
        vm = ScheduleViewModel(graph.schedule, graph.auth, graph.user, Dispatchers.IO, Dispatchers.Default).apply {
            userRepo = graph.auth
            flavorRepo = graph.user
        }
    }

    @After
    fun restore() = TimeZone.setDefault(zone)

    private fun day(offset: Long) = LocalDate.now(jst).plusDays(offset)

    /**
     * Midnight at the start of the day in Japan as a Date, e.g. 2026-05-02 becomes
     * 2026-05-01T15:00Z.
     */
    private fun date(day: LocalDate) = Date.from(day.atStartOfDay(jst).toInstant())

    /** Runs [change] and waits until the lists show the games of [day] (or, for none, the empty state). */
    private fun load(day: LocalDate, change: () -> Unit): List<Game> {
        val lists = listOf(vm.pacificLives, vm.firstOtherLives, vm.secondOtherLives, vm.thirdOtherLives,
            vm.fourthOtherLives, vm.fifthOtherLives, vm.specialLives)
        // Nulling the lists first means the wait below only ends on values set by this change, not
        // on ones left from an earlier load.
        lists.forEach { it.value = null }
        change()
        awaitMain { vm.specialLives.value != null } // the last list filled, also when all are emptied
        // The stored Date is turned back into a Japan local date, so the comparison does not
        // depend on the time of day it holds.
        assertEquals(day.toString(), vm.selectedDate.value?.toInstant()?.atZone(jst)?.toLocalDate().toString())
        return lists.flatMap { it.value.orEmpty() }
    }

    @Test
    fun loadsADate() {
        // Observed so that dateTitle has a value to read at the end.
        vm.dateTitle.observed()
        val games = load(day(0)) { vm.handleDeepLink(null) }

        assertTrue(games.isNotEmpty())
        assertTrue(games.all { it.gameDate == day(0).toString() })
        // The pacific games must already be in ascending liveStartTimeLong order, so sorting them
        // changes nothing.
        assertEquals(vm.pacificLives.value, vm.pacificLives.value!!.sortedBy { it.liveStartTimeLong })
        assertEquals("%d年%02d月%02d日".format(day(0).year, day(0).monthValue, day(0).dayOfMonth), vm.dateTitle.value)
    }

    @Test
    fun movesADayEachWayOnASwipe() {
        load(day(0)) { vm.handleDeepLink(null) }

        // A swipe to the left shows the next day, one to the right the day before.
        assertTrue(load(day(1)) { vm.moveToPreviousDay() }.all { it.gameDate == day(1).toString() })
        // moveToNextDay steps backwards: first from day(1) to today, then from today to yesterday.
        load(day(0)) { vm.moveToNextDay() }
        // Only yesterday must have games; the day(1) check above also passes on an empty list.
        val before = load(day(-1)) { vm.moveToNextDay() }
        assertTrue(before.isNotEmpty() && before.all { it.gameDate == day(-1).toString() })
    }

    @Test
    fun showsTheEmptyStateForADateWithNoGames() {
        // Observing the three HasGames values keeps them updating while the dates change.
        val shown = listOf(vm.pacificHasGames, vm.firstOtherHasGames, vm.specialHasGames).map { it.observed() }
        load(day(0)) { vm.handleDeepLink(null) }
        assertEquals(true, vm.pacificHasGames.value)

        // Twenty days ahead has no games: the flattened lists are empty, liveLoadingFlag reads
        // true and each observed HasGames value turns false.
        assertTrue(load(day(20)) { vm.setSelectedDate(date(day(20))) }.isEmpty())
        assertEquals(true, vm.liveLoadingFlag.value)
        assertTrue(shown.all { it.value == false })
    }

    @Test
    fun theChosenTeamNarrowsTheDay() {
        val all = load(day(0)) { vm.handleDeepLink(null) }
        // The home team of today's first game becomes the filter.
        val team = all.first().homeTeam!!.id!!

        val narrowed = load(day(0)) { vm.setSelectedTeam(Team(teamId = team)) }
        // The filtered day has fewer games than the unfiltered one, and each has the chosen team
        // at home or away.
        assertTrue(narrowed.isNotEmpty() && narrowed.size < all.size)
        assertTrue(narrowed.all { team == it.homeTeam?.id || team == it.visitorTeam?.id })
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
