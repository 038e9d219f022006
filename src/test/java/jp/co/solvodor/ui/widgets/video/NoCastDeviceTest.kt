package jp.co.solvodor.ui.widgets.video

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import java.time.Duration
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.softbank.mb.baseball.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Casting here: the cast framework stand-in finds no device, so the player controller's cast
 * button is set up for the app's receiver and tapping it reaches the screen's listener, and no
 * session starts.
 */
@RunWith(RobolectricTestRunner::class)
class NoCastDeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun castOptions() = useCastOptionsForTests()

    @Test
    fun theCastButtonStaysWithoutASession() {
        val cast = CastContext.getSharedInstance(app)
        assertEquals(CastState.NO_DEVICES_AVAILABLE, cast.castState)

        val controller = VideoController(ContextThemeWrapper(app, R.style.Theme_MyApplication))
        controller.setPlayStatus(VideoPlayStatus.VOD, true, VideoController.ViewState.PLAY)
        controller.setupPlayer(null, false, false, true)
        var taps = 0
        controller.onChromeCastButtonListener = { taps++ }

        val button = controller.findViewById<MediaRouteButton>(R.id.buttonCast)!!
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(cast.mergedSelector, button.routeSelector)
        // The button ignores a tap within 250 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(button.performClick())

        assertEquals(1, taps)
        assertNull(cast.sessionManager.currentCastSession)
        assertEquals(CastState.NO_DEVICES_AVAILABLE, cast.castState)
    }
}
