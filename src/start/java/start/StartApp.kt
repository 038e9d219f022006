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
    private val shots = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        // The device: a user with a Google account, and no system credential service (Robolectric's never answers),
        // so the sign-in library uses the provider the manifest names.
        android.accounts.AccountManager.get(app).addAccountExplicitly(android.accounts.Account("fan@example.com", "com.google"), null, null)
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen = open(launch)
        shot(screen, "splash")
        settle(1500)
        // A first launch: the terms of service; the user agrees and goes on.
        shot(screen, screenName(screen))
        tap(screen, "cb_agree")
        tap(screen, "tv_skip_login")
        screen = followStarted(screen)!!
        shot(screen, screenName(screen))
        dismissDialog(screen)
        for ((tab, opens) in tabs) {
            if (!tap(screen, tab)) continue
            shot(screen, screenName(screen))
            dismissDialog(screen)
            val here = screenName(screen)
            for (open in opens) {
                if (!tap(screen, open)) continue
                val opened = followStarted(screen) ?: continue
                val dialog = ShadowDialog.getLatestDialog()?.isShowing == true
                shot(opened, screenName(opened) + " (" + open.substringAfter(':') + ")")
                when {
                    opened !== screen -> { opened.finish(); settle() }
                    dialog || screenName(screen) != here -> back(screen)
                }
                dismissDialog(screen)
            }
        }
        println("done: ${count} screens in ${shots.path}")
    }

    /** The main screen's tabs (bottom navigation items) and, for each, what a user taps there to open another screen. */
    private val tabs = listOf(
        "homeFragment" to listOf("text_news_more", "text_video_more", "text_missed_video_more", "item:rv_news_list", "item:rv_live", "item:rv_vod"),
        "scheduleFragment" to listOf("imgCalendar", "imgFilter"),
        "videosFragment" to listOf("image_filter"),
        "dataFragment" to listOf("text:個人成績"),
        "menuFragment" to listOf("tvInfo", "text:Notices", "text:Help"),
    )

    /** The back key: it closes a dialog (or sheet) on top, else goes back on the screen. */
    private fun back(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        if (dialog != null) dialog.onBackPressed()
        else (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Closes a dialog left open (e.g. the notification-permission question), as a user would with its first button. */
    private fun dismissDialog(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return
        val button = views(dialog.window!!.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.hasOnClickListeners() }
        if (button != null) button.performClick() else dialog.cancel()
        settle(500)
        followStarted(activity)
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

    /** The activity the current one started, if any, opened in its place; null when the app handed the intent to the system. */
    private fun followStarted(from: Activity): Activity? {
        val next = shadowOf(from).nextStartedActivity ?: return from
        if (next.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // The system's permission question: the user allows.
            val request = shadowOf(from).lastRequestedPermission
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            from.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            println("  (the system asked for ${request.requestedPermissions.joinToString()}: allowed)")
            settle(500)
            return null
        }
        if (next.component == null) {
            println("  (the app asked the system for: ${next.action} ${next.data ?: ""})")
            return null
        }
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

    /**
     * A tap, as a user's finger would: on the view with this id name, on the first row of the list with the id name
     * after "item:", or on the text after "text:" (the first one shown).
     */
    private fun tap(activity: Activity, what: String): Boolean {
        val shown = views(activity.window.decorView).filter { it.isShown }
        val view = when {
            what.startsWith("text:") -> shown.filterIsInstance<TextView>().firstOrNull { it.text.toString() == what.substring(5) }
                ?.let { text -> generateSequence(text as View) { v -> v.parent as? View }.firstOrNull { v -> v.hasOnClickListeners() || v.isClickable } ?: text }
            what.startsWith("item:") -> (shown.firstOrNull { it.id == idOf(what.substring(5)) } as? ViewGroup)
                ?.let { list -> list.getChildAt(0)?.let { row -> views(row).firstOrNull { v -> v.hasOnClickListeners() } } }
            else -> shown.firstOrNull { it.id == idOf(what) }
        }
        if (view == null) {
            println("  (no $what on this screen)")
            return false
        }
        view.performClick()
        settle()
        return true
    }

    private fun idOf(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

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
            // The dim the system draws behind a dialog window.
            val window = dialog.window!!.attributes
            if (window.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((window.dimAmount * 255).toInt(), 0, 0, 0))
            canvas.save()
            canvas.translate(((width - d.width) / 2).toFloat(), ((height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        val file = File(shots, "%02d-%s.png".format(++count, name.replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = (views(root) + (dialog?.window?.decorView?.let { views(it) } ?: emptySequence()))
            .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(android.graphics.Rect()) }
            .map { it.text.toString().trim().replace('\n', ' ') }
            .toList()
        println("== $name (${activity.javaClass.simpleName}) -> ${file.path}")
        text.forEach { println("   $it") }
    }

    /** The screen shown: the fragment on top of the activity's navigation host, else the activity. */
    private fun screenName(activity: Activity): String {
        val host = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.lastOrNull { it.isVisible }
        val top = host?.childFragmentManager?.fragments?.lastOrNull { it.isVisible } ?: host
        return (top ?: activity).javaClass.simpleName.removeSuffix("Fragment").removeSuffix("Activity")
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
