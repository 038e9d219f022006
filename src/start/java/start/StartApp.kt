package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * The start command's host (README, "Start"): starts the stand-in server, points the app's setting at it and starts the
 * app as Android would, from its manifest's launcher intent; then it does what a user does (waits, taps) to reach each
 * screen, saves a screenshot of each under target/screens/ and prints its visible text. The app's code does the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val shots = File("target/screens").apply { mkdirs() }
    private var count = 0
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val start = open(launch)
        shot(start, "splash")
        settle(1500)
        followStarted(start)
        println("done: ${count} screens in ${shots.path}")
    }

    /** Opens the activity an intent names, as the system would, and lets it draw. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        settle()
        return controller.get()
    }

    /** The activity the current one started, if any, opened in its place. */
    private fun followStarted(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: return from
        return open(next)
    }

    /** Runs the main looper (and its clock) for a while so that the app's own work, network answers included, ends. */
    private fun settle(ms: Long = 2000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A tap on the view with this id name (the first one shown), as a user's finger would. */
    private fun tap(activity: Activity, idName: String): Boolean {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val view = views(activity.window.decorView).firstOrNull { it.id == id && it.isShown }
        if (view == null) {
            println("  (no $idName on this screen)")
            return false
        }
        view.performClick()
        settle()
        return true
    }

    /** Saves the screen (and a dialog over it) as target/screens/NN-name.png and prints the text it shows. */
    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 2340
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((width - d.width) / 2).toFloat(), ((height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        val file = File(shots, "%02d-%s.png".format(++count, name.replace(Regex("[^A-Za-z0-9]+"), "-")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = (views(root) + (dialog?.window?.decorView?.let { views(it) } ?: emptySequence()))
            .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString().trim() }
            .distinct().toList()
        println("== $name (${activity.javaClass.simpleName}) -> ${file.path}")
        text.forEach { println("   $it") }
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(Path.of("stubs/data"))
            System.setProperty("app.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
