package jp.co.solvodor.ui.widgets.video

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.lantalia.media.MediaPlayer
import java.time.Duration
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LiveStreamTiming
import jp.co.solvodor.utils.nowInJstMillis
import jp.softbank.mb.baseball.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The live controller's buttons, clicked as the user would: play, pause, forward 10 s and the LIVE
 * label reach the player through [IniMediaPlayerAdapter], in that order.
 */
@RunWith(RobolectricTestRunner::class)
class VideoControllerTest {

    /** The player library's MediaPlayer, recording what the adapter calls; no stream is opened. */
    class RecordingPlayer : MediaPlayer() {
        val calls = mutableListOf<String>()
        var playing = false
        var position = 300_000
        var length = 0

        override fun start() { calls += "start"; playing = true }
        override fun pause() { calls += "pause"; playing = false }
        override fun seekTo(msec: Int) { calls += "seekTo"; position = msec }
        override fun isPlaying(): Boolean = playing
        override fun getCurrentPosition(): Int = position
        override fun getDuration(): Int = length
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun castOptions() = useCastOptionsForTests()

    private fun click(controller: View, id: Int) {
        // Each button ignores a click within 250 ms of its last one (of the clock's start, for the
        // first: the test clock starts at 100 ms where a device has been up for long).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(controller.findViewById<View>(id)!!.performClick())
    }

    @Test
    fun playPauseSeekAndLiveReachThePlayerInThatOrder() {
        val context = ContextThemeWrapper(app, R.style.Theme_MyApplication)
        val player = RecordingPlayer()
        val controller = VideoController(context)
        controller.setPlayStatus(VideoPlayStatus.LIVE, true, VideoController.ViewState.PLAY)
        // Ten minutes into the live broadcast, with ten minutes in the stream: the margin is ~0.
        val timing = LiveStreamTiming(liveStartDateMillis = nowInJstMillis() - 600_000, initLiveStreamDurationMillis = 600_000)
        controller.setupPlayer(IniMediaPlayerAdapter(player), false, false, true, timing)

        click(controller, R.id.mediaControllerPause)            // play
        assertEquals(listOf("start"), player.calls)
        click(controller, R.id.mediaControllerPause)            // pause
        assertEquals(listOf("start", "pause"), player.calls)

        val before = player.position
        click(controller, R.id.buttonMediaControllerForward10sec)
        assertEquals(listOf("start", "pause", "seekTo"), player.calls)
        assertEquals(before + 10_000, player.position)
        assertTrue(!controller.isAtLiveEdge())

        // LIVE resumes the paused player, then seeks it to the live edge.
        click(controller, R.id.textLive)
        assertEquals(listOf("start", "pause", "seekTo", "start", "seekTo"), player.calls)
        assertTrue(player.playing)
        assertTrue(controller.isAtLiveEdge())
    }

    @Test
    fun aVideoShownBeforeItsLengthIsKnownShowsItsLengthAndPlaceOnceKnown() {
        val player = RecordingPlayer()
        val controller = VideoController(ContextThemeWrapper(app, R.style.Theme_MyApplication))
        controller.setPlayStatus(VideoPlayStatus.VOD, true, VideoController.ViewState.PLAY)
        controller.setupPlayer(IniMediaPlayerAdapter(player), false, false, true)
        controller.showController() // still loading: no length yet
        player.length = 900_000 // prepared: 15 minutes long, 5 minutes in
        controller.showController()
        assertEquals("05:00 / 15:00", controller.findViewById<TextView>(R.id.textTime)!!.text.toString())
        assertEquals(300_000, controller.findViewById<SeekBar>(R.id.mediaControllerProgress)!!.progress)
    }
}
