package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import android.net.Uri
import android.os.Looper
import com.lantalia.media.MediaPlayer
import java.time.Duration
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.data.model.getVideoPlayStatus
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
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
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The 2D live player's check queue (free game, member entitlement, game status, Wi-Fi notice,
 * play), its bitrate choice, and what the player library then does with the stream, through the
 * view model as the live player screen drives it: it hands the game and its play status, starts
 * the queue, closes the Wi-Fi notice, and on play opens the chosen stream (initPlayer).
 *
 * The member is the one the app holds after its start-up call without login: a free member. The
 * served live game's 2D stream is paid; a free one is that game with its 2D stream's permission set
 * to free (permission 0), as the server sends a free game.
 */
@RunWith(RobolectricTestRunner::class)
class LivePlayerViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = StandInGraph()

    private fun viewModel() = LivePlayerViewModel(
        graph.user, graph.videos, graph.subscription, PlayBillingDataSource(app, graph.prefs), graph.auth,
    ).injected(graph)

    private fun servedGame(id: String): Game = runBlocking { graph.lives.getLiveById(id).game!! }

    private fun freeLive(): Game = servedGame("1001").let { it.copy(twoDimensionGame = it.twoDimensionGame!!.copy(permission = 0)) }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** What the screen does on entering the player: the game, its play status, the queue. */
    private fun LivePlayerViewModel.open(game: Game) {
        getGameData().value = game
        setPlayStatus(game.getVideoPlayStatus())
        startCheckingQueue()
    }

    @Test
    fun aFreeLiveGamePassesTheQueueAndThePlayerRefusesTheStreamForTheLicence() {
        withMainLooper { graph.auth.fetchInit() }
        val vm = viewModel()
        val started = vm.getPlayStarted().record()
        val notices = vm.getWifiDialogEvent().record()
        vm.open(freeLive())
        assertEquals(VideoPlayStatus.LIVE, vm.getPlayStatus())

        awaitMain { notices.isNotEmpty() }
        assertFalse(vm.isPlaying())
        vm.continueAfterWifiCheck() // on Wi-Fi, or the mobile-network notice closed
        awaitMain { started.lastOrNull() == true }
        assertNotEquals(true, vm.getPaidUserChecking().value)

        // initPlayer: reset, the chosen stream, then prepare. The library refuses the stream for
        // this app's licence (the screen logs it), and prepare without a source then fails, which
        // the screen shows as its player error.
        val url = vm.currentVideoUrl()
        assertTrue(url, Regex(".*/media/games/1001/2d/ndvr/\\w+\\.m3u8").matches(url))
        val player = MediaPlayer()
        player.reset()
        val refusal = assertThrows(SecurityException::class.java) { player.setDataSource(app, Uri.parse(url)) }
        assertEquals("ライセンスの確認ができません。", refusal.message)
        val failure = runCatching { player.prepare() }.exceptionOrNull()
        assertTrue("prepare without a source fails: $failure", failure is Exception) // caught by initPlayer
        player.release()
    }

    @Test
    fun aPaidGameForAFreeMemberStopsAtTheSignUpOverlay() {
        withMainLooper { graph.auth.fetchInit() }
        val paid = servedGame("1001")
        assertFalse(paid.canPlay2d(runBlocking { graph.user.getMember() }))
        val signUp = runBlocking { graph.subscription.getControlButtons() }.enableGoogleSignup == true

        val vm = viewModel()
        val started = vm.getPlayStarted().record()
        val notices = vm.getWifiDialogEvent().record()
        vm.open(paid)

        // paidUserChecking true: the screen shows its login / sign-up overlay instead of playing.
        awaitMain { vm.getPaidUserChecking().value == true }
        settle()
        assertEquals(signUp, vm.getLiveReady())
        assertTrue(vm.isPlaybackBlocked())
        assertEquals(listOf(false), started)
        assertTrue(notices.isEmpty())
    }

    @Test
    fun aFutureGameShowsTheCountdown() {
        withMainLooper { graph.auth.fetchInit() }
        val later = servedGame("1002") // today, two hours from now
        assertEquals(Game.Status.IN_FUTURE_ONE_DAY, later.gameStatus)
        val free = later.copy(twoDimensionGame = servedGame("1001").twoDimensionGame!!.copy(permission = 0))

        val vm = viewModel()
        val started = vm.getPlayStarted().record()
        vm.open(free)

        awaitMain { vm.getCountdownText().value != null }
        assertEquals(true, vm.getLoadingState().value)
        assertTrue(vm.getCountdownText().value!!, Regex("\\d").containsMatchIn(vm.getCountdownText().value!!))
        assertEquals(listOf(false), started)
        vm.cancelCountdown()
    }

    @Test
    fun choosingABitrateStoresItAndTheRebuiltPlayerOpensThatRate() {
        withMainLooper { graph.auth.fetchInit() }
        val vm = viewModel()
        vm.open(freeLive())
        vm.loadBitrateList()
        assertEquals(listOf(Bitrate2d.AUTO, Bitrate2d.FULL_HD, Bitrate2d.HIGH, Bitrate2d.MIDDLE, Bitrate2d.LOW), vm.getBitrateList())
        assertNotEquals(Bitrate2d.LOW, vm.getCurrentBitrate())
        val changes = vm.getBitrateChangeEvent().record()

        vm.selectBitrate(Bitrate2d.LOW)

        assertEquals(1, changes.size) // the screen rebuilds the player (initPlayer) on this event
        assertEquals(Bitrate2d.LOW, graph.videos.getBitrate())
        val url = vm.currentVideoUrl()
        assertTrue(url, url.endsWith("/media/games/1001/2d/ndvr/low.m3u8"))
        // The rebuilt player is handed that stream (and refuses it for the licence, as above).
        val handed = mutableListOf<Uri>()
        val player = object : MediaPlayer() {
            override fun setDataSource(context: android.content.Context, uri: Uri) {
                handed += uri
                super.setDataSource(context, uri)
            }
        }
        assertThrows(SecurityException::class.java) { player.setDataSource(app, Uri.parse(url)) }
        assertEquals(listOf(Uri.parse(url)), handed)
        player.release()

        // Choosing the same rate again changes nothing; a new player screen starts at the stored rate.
        vm.selectBitrate(Bitrate2d.LOW)
        assertEquals(1, changes.size)
        assertEquals(Bitrate2d.LOW, viewModel().getCurrentBitrate())
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
