/*
 * Drives the data tab's three view models (standings, batter rankings and pitcher rankings)
 * against a StubServer, and checks the flat recycler item lists they publish. start() runs once
 * per class and seeds the server from the stubs/data files, overlaid with rankings.json and
 * teams.json from the test resources. Each test builds a view model over graph.stats, fills its
 * base members through wired(), calls loadData and waits with awaitValue, which pumps the
 * Robolectric main looper until the LiveData is non-null. sections() splits the flat list into
 * title and row groups, and seeMoreArgs sends a title through the see-more navigation arguments
 * and a Parcel. Two tests wrap StatsApi by delegation, either to return no categories or to break
 * one category's URL.
 */
package jp.co.solvodor.ui.screen.data

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.LiveData
import app.api.StatsApi
import fragment.DataAnalysisSeeMoreFragmentArgs
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import jp.co.solvodor.data.model.BatterInfo
import jp.co.solvodor.SeeMoreDirections
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector
import jp.co.solvodor.ui.screen.record
import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattingAverage
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecHomeRun
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherSave
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherStrikeOut
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin
import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel
import jp.co.solvodor.ui.screen.data.standings.model.RecLeague
import jp.co.solvodor.ui.screen.data.standings.model.RecStandingGenerateObject
import jp.co.solvodor.ui.screen.data.standings.model.RecStandings
import jp.co.solvodor.ui.screen.data.standings.model.RecTeam
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The data tab: standings by league, batter and pitcher rankings with their see-more lists, through the view models. */
@RunWith(RobolectricTestRunner::class)
class DataTabViewModelsTest {
    private val graph = StandInGraph()

    /**
     * Fills the members BaseViewModel takes by injection: the user repo from graph.auth, the
     * flavor repo from graph.user, and the application's resources. Because it uses apply, it
     * returns the same object still typed as T, so callers keep the concrete view model type.
     */
    private fun <T : BaseViewModel> T.wired() = apply {
        BaseViewModel_MembersInjector.injectUserRepo(this, graph.auth)
        BaseViewModel_MembersInjector.injectFlavorRepo(this, graph.user)
        BaseViewModel_MembersInjector.injectResources(this, RuntimeEnvironment.getApplication().resources)
    }

    @Test
    fun standingsShowOneTablePerLeagueInOrder() {
        val vm = StandingsViewModel(graph.stats).wired()
        vm.loadData()
        val items = awaitValue(vm._itemsLiveData)

        // The league headers must appear in this order. Each RecLeague heads the RecTeam rows that
        // follow it.
        val leagues = items.filterIsInstance<RecLeague>().map { it.leaguesNameS }
        assertEquals(listOf("Coast League", "Plains League"), leagues)
        // The slice runs from the last league header to the end of the list, so it holds only the
        // second league's teams. With 8 teams in all, as asserted below, that leaves 4 for the
        // first league.
        val plains = items.subList(items.indexOfLast { it is RecLeague }, items.size).filterIsInstance<RecTeam>()
        assertEquals(listOf("Hawks", "Foxes", "Owls", "Lions"), plains.map { it.teamNameS })
        assertEquals(listOf("1", "2", "3", "4"), plains.map { it.position })
        assertEquals(8, items.count { it is RecTeam })
    }

    @Test
    fun batterRankingsShowTopThreePerCategoryAndSeeMoreTheWholeList() {
        val vm = BatterResultsViewModel(graph.stats).wired()
        vm.loadData()
        val items = awaitValue(vm.getItemsLiveData())

        // The batter list also carries exactly one RecStandings item, which is not part of any
        // ranking section.
        assertEquals(1, items.count { it is RecStandings })
        val sections = sections(items)
        assertEquals(listOf("Batting average", "Home runs", "Runs batted in", "Stolen bases"), sections.map { it.first.name })
        val rowTypes = listOf(RecBattingAverage::class, RecHomeRun::class, RecBattedRun::class, RecStolenBase::class)
        // Row classes are matched by index, so the order of rowTypes must follow the section order
        // asserted just above.
        sections.forEachIndexed { i, (title, rows) ->
            assertEquals(3, rows.size)
            assertTrue(rows.all { rowTypes[i].isInstance(it) })
            assertEquals(5, title.seeMoreItems!!.size)
            // The three rows shown under a title are the first three entries of its five-entry
            // full ranking.
            assertEquals(rows, title.seeMoreItems!!.take(3))
        }
        assertEquals(".328", (sections[0].first.seeMoreItems!!.first() as RecBattingAverage).battingAverage)

        // sections[1] is the home runs title. Its list must come back equal after the parcel trip,
        // and assertEquals compares with equals, not identity.
        val seeMore = seeMoreArgs(sections[1].first).title!!
        assertEquals("HR", seeMore.tableTitle)
        assertEquals(sections[1].first.seeMoreItems, seeMore.seeMoreItems)
    }

    @Test
    fun noBatterCategoriesYetShowsAnEmptyListWithoutAnError() {
        // Delegates everything to graph.stats except getBatters, which reports no ranking
        // categories.
        val none = object : StatsApi by graph.stats { override suspend fun getBatters() = emptyList<BatterInfo>() }
        val vm = BatterResultsViewModel(none).wired()
        // record() is attached before loadData, so any error code raised during the load is
        // captured.
        val errors = vm.lastErrorCode.record()
        vm.loadData()
        // The wait ends on any non-null list, including an empty one, so only the absence of
        // errors is checked here.
        awaitValue(vm.getItemsLiveData())
        assertTrue(errors.isEmpty()) // no unknown-error dialog for a season with no rankings yet
    }

    @Test
    fun pitcherRankingsShowTopThreePerCategoryAndSeeMoreTheWholeList() {
        val vm = PitcherPerformanceViewModel(graph.stats).wired()
        vm.loadData()
        val items = awaitValue(vm.itemsLiveData)

        val sections = sections(items)
        assertEquals(listOf("Earned run average", "Wins", "Saves", "Strikeouts", "Hold points"), sections.map { it.first.name })
        val rowTypes = listOf(RecPitcherEarnedRunAverage::class, RecPitcherWin::class, RecPitcherSave::class, RecPitcherStrikeOut::class, RecPitcherHoldPoint::class)
        sections.forEachIndexed { i, (title, rows) ->
            assertEquals(3, rows.size)
            assertTrue(rows.all { rowTypes[i].isInstance(it) })
            assertEquals(5, title.seeMoreItems!!.size)
        }
        // Index 4 is hold points; the check reads the last of its five full-ranking entries.
        assertEquals("22", (sections[4].first.seeMoreItems!!.last() as RecPitcherHoldPoint).holdPoint)
        // The saves rows are compared by name only, after the round trip through the parcel.
        val saves = seeMoreArgs(sections[2].first).title!!.seeMoreItems!!.map { it as RecPitcherSave }
        assertEquals(sections[2].first.seeMoreItems!!.map { (it as RecPitcherSave).name }, saves.map { it.name })
    }

    @Test
    fun aRankingWhoseJsonUrlFailsLeavesTheOtherCategoriesShown() {
        // Rewrites only the home run category's jsonUrl, so its fetch fails while the others load.
        // A URL that contains "homerun" but not "homerun_best10" passes through unchanged. A
        // category with a null jsonUrl makes the !! throw.
        val failingHomeRuns = object : StatsApi by graph.stats {
            override suspend fun getBatters() = graph.stats.getBatters().map {
                if (it.jsonUrl!!.contains("homerun")) it.copy(jsonUrl = it.jsonUrl!!.replace("homerun_best10", "homerun_gone")) else it
            }
        }
        val vm = BatterResultsViewModel(failingHomeRuns).wired()
        vm.loadData()
        val sections = sections(awaitValue(vm.getItemsLiveData()))

        // The failed category is dropped entirely rather than shown as an empty section, and each
        // remaining section keeps its three rows.
        assertEquals(listOf("Batting average", "Runs batted in", "Stolen bases"), sections.map { it.first.name })
        assertTrue(sections.all { it.second.size == 3 })
    }

    /** Each ranking section: its title (holding the full ranking) and the rows shown under its table header. */
    private fun sections(items: List<BaseRecyclerViewModel>): List<Pair<RecIndexTitle, List<BaseRecyclerViewModel>>> =
        items.indices.filter { items[it] is RecIndexTitle }.map { i ->
            assertTrue(items[i + 1] is RecTableTitle)
            val rows = items.drop(i + 2).takeWhile { it !is RecIndexTitle && it !is RecStandingGenerateObject }
            items[i] as RecIndexTitle to rows
        }

    /** The see-more navigation's arguments as the destination reads them, after a trip through a parcel (saved back stack). */
    private fun seeMoreArgs(title: RecIndexTitle): DataAnalysisSeeMoreFragmentArgs {
        val parcel = Parcel.obtain()
        try {
            // The bundle is written exactly as the navigation action would pass it to the
            // destination.
            parcel.writeBundle(SeeMoreDirections.navigateToSeeMore(title).arguments)
            // Rewinds to the start; without this, readBundle would begin reading at the end of the
            // data just written.
            parcel.setDataPosition(0)
            // The test's class loader is passed so the bundle can resolve the app's parcelable
            // classes.
            val bundle: Bundle = parcel.readBundle(javaClass.classLoader)!!
            return DataAnalysisSeeMoreFragmentArgs.fromBundle(bundle)
        } finally {
            // Runs in finally, so the parcel goes back to the pool even when a read throws.
            parcel.recycle()
        }
    }

    /**
     * Makes up to 1000 rounds. Each round runs the pending main-looper tasks, returns the value if
     * it is non-null, and otherwise sleeps 10 ms so background work can post. That gives roughly
     * ten seconds before it fails.
     */
    private fun <T> awaitValue(live: LiveData<T>): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    companion object {
        /** The stand-in's data with two leagues and every ranking category of the tab (rankings.json, teams.json from the test resources). */
        @JvmStatic @BeforeClass fun start() {
            // Works in a temporary copy, so the overlay below never changes the stubs/data
            // directory.
            val dir = Files.createTempDirectory("stubdata")
            // The path is relative to the working directory. Copying without a replace option
            // works here because the directory is new and empty.
            Files.list(Path.of("stubs/data")).forEach { Files.copy(it, dir.resolve(it.fileName)) }
            // REPLACE_EXISTING lets the resource versions win over any same-named file copied from
            // stubs/data. A missing resource makes the !! throw.
            for (name in listOf("rankings.json", "teams.json")) {
                DataTabViewModelsTest::class.java.getResourceAsStream("/stubdata/$name")!!.use {
                    Files.copy(it, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING)
                }
            }
            // The server is stored before SETTING is set to its base URL, so any graph created
            // afterwards points at it.
            StandInGraph.server = StubServer.start(dir)
            System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
