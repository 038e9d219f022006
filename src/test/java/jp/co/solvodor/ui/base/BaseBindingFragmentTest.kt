/*
 * Checks the error handling that BaseBindingFragment attaches to its view model. A connection
 * error raised in the view model must show a no-connection dialog, and repeated errors must leave
 * only one dialog showing. Each test hosts a minimal fragment in a Robolectric activity, raises
 * the error, then idles the main looper so the dialog is shown before it is inspected.
 */
package jp.co.solvodor.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import java.net.UnknownHostException
import jp.softbank.mb.baseball.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    /** A screen on the base; its view is a plain frame, as only the events are under test. */
    class Screen : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
        /**
         * No layout resource is used, because onCreateView below supplies the view directly.
         */
        override val layoutId = 0
        override val viewModel = BaseViewModel()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    @Test
    fun connectionFailureInTheViewModelShowsTheNoConnectionDialog() {
        val screen = showScreen()

        // An UnknownHostException is the failure expected to map to the no-internet message.
        screen.viewModel.onError(UnknownHostException("api.service.example"))
        // The error reaches the fragment through main-thread work, so the looper is idled before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(screen.getString(R.string.no_internet_connection), message?.text.toString())
    }

    @Test
    fun eachNewErrorDialogReplacesTheOneShowing() {
        val screen = showScreen()

        repeat(3) {
            screen.viewModel.onError(UnknownHostException("api.service.example"))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Three errors show three dialogs over time, but only one may still be showing at the end.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    /** Shows a screen on the base in a started activity. */
    private fun showScreen(): Screen {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup creates the activity's views.
        controller.get().setTheme(R.style.Theme_MyApplication)
        val screen = Screen()
        // commitNow attaches the fragment synchronously, so its view and observers exist by the
        // time showScreen returns.
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }
}
