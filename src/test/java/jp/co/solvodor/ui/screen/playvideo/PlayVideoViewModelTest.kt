package jp.co.solvodor.ui.screen.playvideo

import android.net.Uri
import com.lantalia.media.MediaPlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The archived-video player's checks (public, free, member entitlement, Wi-Fi notice, play)
 * through its view model, as the video screen drives it, with the videos the stand-in server
 * serves and the member the app holds after its start-up call (no login).
 */
@RunWith(RobolectricTestRunner::class)
class PlayVideoViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = StandInGraph()

    private fun viewModel() = PlayVideoViewModel(graph.subscription, graph.videos, graph.user, graph.auth).injected(graph)

    private fun served(id: String): Video = runBlocking { graph.videos.getVideoById(id).video!! }

    @Test
    fun aPublicFreeVideoReachesThePlayer() {
        withMainLooper { graph.auth.fetchInit() }
        val video = served("v201")
        assertTrue(video.isPublic() && video.isFree)

        val vm = viewModel()
        val plays = vm.playEvent.record()
        val notices = vm.wifiDialog.record()
        vm.onVideoSelected(video) // the screen opening with the chosen video

        awaitMain { vm.videoList.value.orEmpty().size > 1 } // the header and the related videos
        awaitMain { notices.isNotEmpty() }
        vm.removeWifiNetworkAndRecheck() // the Wi-Fi notice closed
        awaitMain { plays.lastOrNull() == true }
        assertTrue(vm.publicDialog.value != true)
        assertEquals(Video.Type.HEADER_VOD.type, vm.videoList.value!!.first().type)

        // The player screen then opens the video's stream; the library refuses it for this app's
        // licence (the screen logs it and its timeout shows the error).
        val refusal = assertThrows(SecurityException::class.java) {
            MediaPlayer().setDataSource(app, Uri.parse(vm.video.value!!.videoUrl))
        }
        assertEquals("ライセンスの確認ができません。", refusal.message)
    }

    @Test
    fun aNonPublicVideoShowsItsDialog() {
        withMainLooper { graph.auth.fetchInit() }
        // The server serves only videos in their window; this is one of them after its window.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
        val day = 24 * 3600 * 1000L
        val ended = served("v203").copy(
            startDate = format.format(Date(System.currentTimeMillis() - 10 * day)),
            endDate = format.format(Date(System.currentTimeMillis() - day)),
        )
        assertFalse(ended.isPublic())

        val vm = viewModel()
        val plays = vm.playEvent.record()
        val notices = vm.wifiDialog.record()
        vm.video.value = ended
        vm.onVideoSelected(ended) // a video already on the screen: the checks run again on it

        awaitMain { vm.publicDialog.value == true }
        assertEquals(listOf(false), plays)
        assertTrue(notices.isEmpty())
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
