package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.os.Looper
import java.time.Duration
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The multi-angle player's check queue (free game, member entitlement, game status, Wi-Fi notice,
 * play) through its view model, with the games the stand-in server serves and the member the app
 * holds after its start-up call (no login: a free member).
 *
 * The served games with angles are paid; a free one is the served live game with its angles'
 * permission set to free, as the server sends a free game (permission 0).
 */
@RunWith(RobolectricTestRunner::class)
class MultiAngleCheckQueueTest {

    private val graph = StandInGraph()

    private fun viewModel() = PlayLiveMultiViewsViewModel(graph.auth, graph.user).injected(graph)

    private fun servedGame(id: String): Game = runBlocking { graph.lives.getLiveById(id).game!! }

    /** Lets pending work (main looper, its clock, background calls) run for a while. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    private fun startUp() {
        withMainLooper { graph.auth.fetchInit() }
        assertEquals(Member.Type.NOT_LOGIN, runBlocking { graph.user.getMember() }?.type ?: Member.Type.NOT_LOGIN)
    }

    @Test
    fun aFreeLiveGamePassesTheQueueToThePlayerAfterTheWifiNotice() {
        startUp()
        val live = servedGame("1001")
        assertEquals(Game.Status.LIVE, live.gameStatus)
        val free = live.copy(multiangle = live.multiangle!!.copy(permission = 0))

        val vm = viewModel()
        val plays = vm.playEvent.record()
        val notices = vm.wifiDialogEvent.record()
        vm.gameLiveData.value = free
        vm.startCheckingQueue()

        // The Wi-Fi notice was never dismissed with "don't show again": the queue waits on it.
        awaitMain { notices.isNotEmpty() }
        assertEquals(listOf(false), plays)
        vm.onWifiCheckPassed() // the screen's notice closed
        awaitMain { plays.lastOrNull() == true }
        assertNotEquals(true, vm.paidUserBlocked.value)
        assertNotEquals(true, vm.liveStartWaiting.value)
        // What the player is then given: the game's angle playlist.
        assertTrue(free.multiangle!!.playlistXml!!.endsWith("/media/games/1001/multi/playlist.xml"))
    }

    @Test
    fun aPaidGameForAFreeMemberStopsAtTheEntitlementCheck() {
        startUp()
        val paid = servedGame("1001")
        assertFalse(paid.isMultiFree)
        assertFalse(paid.canPlayMulti(runBlocking { graph.user.getMember() }))

        val vm = viewModel()
        val plays = vm.playEvent.record()
        vm.gameLiveData.value = paid
        vm.startCheckingQueue()

        awaitMain { vm.paidUserBlocked.value == true }
        // Nothing moves the queue past the check: no notice, no countdown, no play.
        settle()
        assertEquals(listOf(false), plays)
        assertNotEquals(true, vm.liveStartWaiting.value)
    }

    @Test
    fun aFutureGameWaitsOnTheCountdown() {
        startUp()
        val later = servedGame("1002") // today, two hours from now
        assertEquals(Game.Status.IN_FUTURE_ONE_DAY, later.gameStatus)
        val free = later.copy(multiangle = servedGame("1001").multiangle!!.copy(permission = 0))

        val vm = viewModel()
        val plays = vm.playEvent.record()
        vm.gameLiveData.value = free
        vm.startCheckingQueue()

        awaitMain { vm.countdownText.value != null }
        assertEquals(true, vm.liveStartWaiting.value)
        val text = vm.countdownText.value!!
        assertTrue(text, Regex("\\d").containsMatchIn(text))
        assertEquals(listOf(false), plays)
        vm.cancelCountdown()
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
