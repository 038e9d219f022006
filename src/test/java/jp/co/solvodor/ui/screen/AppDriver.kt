package jp.co.solvodor.ui.screen

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Drives the launched app as a user and the system would: starts activities, waits, taps, goes back, reads the screen. */
class AppDriver {
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: Activity
        private set

    /** Starts the app from its manifest's launcher intent (or [intent] to the same activity), by default for a user who
     *  agreed to the terms on an earlier launch. */
    fun launch(intent: Intent? = null, agreed: Boolean = true): Activity {
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("agreed", agreed).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent?.setComponent(launcher.component) ?: launcher)
    }

    private lateinit var controller: ActivityController<Activity>

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        activity = controller.get()
        settle(300)
        return activity
    }

    /** The user leaves the app (e.g. for the system's settings) and comes back to it. */
    fun leaveAndReturn() {
        controller.pause().stop().restart().resume().postResume()
        settle()
    }

    /** The activity the current one started, opened as the system would; null when it started none. */
    fun started(): Intent? = shadowOf(activity).nextStartedActivity

    fun follow(): Activity {
        val next = started() ?: error("no activity started from ${activity.javaClass.simpleName}")
        return open(next)
    }

    /** Runs the main looper and its clock for [ms] of real time: the app's own work and the server's answers end. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the app (as [settle]) until [done] holds, at most [ms] of real time; then whether it holds. */
    fun until(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) settle(100)
        return done()
    }

    /** Runs a suspending call of the app's own code off the main thread, running the main looper until it ends. */
    fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) settle(50)
        return runBlocking { result.await() }
    }

    /** A tap on the view with this id name, on the first row of the list "item:<id name>", or on "text:<text>". */
    fun tap(what: String) {
        val shown = views().filter { it.isShown }
        val view = when {
            what.startsWith("text:") -> shown.filterIsInstance<TextView>().filter { it.text.toString() == what.substring(5) }
                .mapNotNull { text -> generateSequence(text as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it.isClickable } }
                .firstOrNull()
            what.startsWith("item:") -> (shown.firstOrNull { it.id == id(what.substring(5)) } as? ViewGroup)
                ?.getChildAt(0)?.let { row -> tree(row).firstOrNull { it.hasOnClickListeners() } }
            else -> shown.firstOrNull { it.id == id(what) }
        } ?: error("no $what on ${screen()}: ${text()}")
        view.performClick()
        settle()
    }

    fun back() {
        val dialog = dialog()
        if (dialog != null) dialog.onBackPressed() else (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** The destination on top of the activity's navigation host (or a fragment placed over it). */
    fun screen(): Fragment? {
        val top = (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible }
        return top?.childFragmentManager?.fragments?.lastOrNull { it.isVisible } ?: top
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text shown on the screen and in a dialog over it. */
    fun text(): List<String> = (views() + (dialog()?.window?.decorView?.let { tree(it) } ?: emptySequence()))
        .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }.toList()

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    fun views() = tree(activity.window.decorView) + (dialog()?.window?.decorView?.let { tree(it) } ?: emptySequence())

    private fun tree(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(tree(root.getChildAt(i)))
    }
}
