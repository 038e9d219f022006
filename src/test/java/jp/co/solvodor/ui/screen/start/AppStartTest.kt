/*
 * Drives the whole app through AppDriver against the server StandInGraph starts for the class: the
 * first launch's terms, the terms after a session restart, the portal login through its web page,
 * links to schedule, game, video and other paths, a push message, a token refresh, a status check
 * that stores a cancelled plan, a forced update and maintenance. Helpers log in a portal member
 * through the server's authorize redirect, launch plain or with a link, and follow to the next
 * activity. withSettings swaps in a second server with edited settings for one test and points
 * StandInGraph.SETTING back afterwards. Started activities are checked through the intents taken
 * from driver.started().
 */
package jp.co.solvodor.ui.screen.start

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.net.Uri
import android.view.ViewGroup
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.service.BaseballMessagingService
import payment.PaymentStatus
import jp.co.solvodor.ui.screen.AppDriver
import jp.co.solvodor.ui.screen.home.HomeFragment
import jp.co.solvodor.ui.screen.login.LoginActivity
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragment
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment
import jp.co.solvodor.ui.screen.schedule.ScheduleFragment
import jp.co.solvodor.ui.screen.termsofservice.TermsOfServiceFragment
import jp.co.solvodor.utils.setDialogLocked
import java.io.File
import java.nio.file.Files
import jp.softbank.mb.baseball.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The app's start (launcher, links, pushes) and its session rules, through the launched app and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val driver = AppDriver()

    @Test
    fun aFirstLaunchShowsTheTermsAndAgreeingOpensTheMainScreenOnTodaysGames() {
        // agreed = false launches as if the terms were never accepted, so the terms screen opens
        // first.
        driver.launch(agreed = false)
        assertTrue(driver.screen() is TermsOfServiceFragment)
        driver.tap("cb_agree")
        driver.tap("tv_skip_login")
        // follow moves the driver on to the activity that the skip started.
        driver.follow()
        assertTrue(driver.activity is MainActivity)
        assertTrue(driver.screen() is HomeFragment)
        // until polls because today's games load after the home screen has opened.
        assertTrue(driver.until { driver.text().containsAll(listOf("Gulls", "Bears")) })
    }

    @Test
    fun afterASessionRestartTheTermsMustBeAgreedBeforeSkippingToTheMainScreen() {
        // The START_ACTIVITY extra is the launch this test treats as a session restart, and the
        // terms screen shows for it.
        driver.launch(Intent().putExtra("START_ACTIVITY", true))
        assertTrue(driver.screen() is TermsOfServiceFragment)
        driver.tap("tv_skip_login")
        assertTrue(driver.text().contains(driver.app.getString(R.string.error_agree_terms)))
        // startedMain reads started intents until none are left, so each of these two checks sees
        // only the intents started since the call before it.
        assertFalse(startedMain().any { it.getBooleanExtra("isRetryInHome", false) })
        driver.tap("cb_agree")
        // Checking the box after the refused skip starts the main activity with isRetryInHome set.
        assertTrue(startedMain().any { it.getBooleanExtra("isRetryInHome", false) })
    }

    @Test
    fun aPortalLoginFromTheTermsLogsTheMemberInAndOpensTheMainScreen() {
        driver.launch(Intent().putExtra("START_ACTIVITY", true))
        driver.tap("cb_agree")
        driver.tap("tv_login_yahoo")
        // Kept so the login's result can be handed back to the terms activity below.
        val terms = driver.activity
        val login = driver.follow()
        driver.tap("txt_login_yahoo")
        // The web login page: the browser part (the page answers with a redirect carrying a code) done here.
        val web = driver.views().filterIsInstance<WebView>().first()
        val page = shadowOf(web).lastLoadedUrl
        // Redirects are turned off so the Location header carrying the code is read rather than
        // followed.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build())
            .execute().use { it.header("Location")!! }
        // Handing the redirect to the WebView client as a main-frame redirect lets the login
        // activity take the code from it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, FakeRequest(Uri.parse(redirect)))
        driver.settle()
        // A new StandInGraph reads the stored init response, whose member type shows the login's
        // result.
        assertEquals(Member.Type.PREMIUM, StandInGraph().prefs.getInitResponse()?.member?.type)
        assertTrue(login.isFinishing)
        // Robolectric does not deliver activity results itself, so the login's result intent is
        // passed to the terms activity by hand.
        shadowOf(terms).receiveResult(shadowOf(terms).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        driver.settle()
        // Reads started intents until one names MainActivity; any stops at the first match.
        assertTrue(generateSequence { shadowOf(terms).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun afterALoginIsLeftRecheckingTheAgreementDoesNotStartTheLoginAgain() {
        driver.launch(Intent().putExtra("START_ACTIVITY", true))
        driver.tap("cb_agree")
        driver.tap("tv_login_yahoo")
        // started() takes the next started intent, so the check at the end sees only what the two
        // taps below started.
        assertEquals(LoginActivity::class.java.name, driver.started()?.component?.className)
        // The user comes back from the login without logging in, unchecks the agreement and checks it again.
        driver.tap("cb_agree")
        driver.tap("cb_agree")
        // Unchecking and checking again starts nothing.
        assertEquals(null, driver.started())
    }

    /**
     * A minimal WebResourceRequest reporting the URL as a main-frame GET redirect without a user
     * gesture.
     */
    private class FakeRequest(private val uri: Uri) : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aScheduleLinkOpensTheScheduleTabOnItsDay() {
        logInAsPortalMember()
        // The link's date becomes the schedule title, 2026-05-02 shown as 2026年05月02日.
        linkTo("baseballlive://open/schedule/2026-05-02")
        assertTrue(driver.screen() is ScheduleFragment)
        assertTrue(driver.text().contains("2026年05月02日"))
    }

    @Test
    fun aGameLinkOpensThatGamesPlayerOnItsTab() {
        logInAsPortalMember()
        linkTo("baseballlive://open/contents/1001/2d")
        // until polls because the player screen opens only after the game has loaded.
        assertTrue(driver.until { driver.screen() is PlayLiveFragment })
        assertEquals("1001", (driver.screen() as PlayLiveFragment).viewModel.gameLiveData.value?.gameId)
        // In the 2d mode the player screen holds exactly one child, a LivePlayerFragment.
        assertTrue(driver.screen()!!.childFragmentManager.fragments.single() is LivePlayerFragment)
    }

    @Test
    fun aVideoLinkOpensThatVideo() {
        logInAsPortalMember()
        linkTo("baseballlive://open/video/v201")
        assertTrue(driver.until { driver.screen() is PlayVideoFragment })
        assertEquals("v201", (driver.screen() as PlayVideoFragment).viewModel.video.value?.id)
    }

    @Test
    fun anyOtherLinkOpensHome() {
        // No login first: an unknown path opens home without one.
        linkTo("baseballlive://open/somewhere")
        assertTrue(driver.screen() is HomeFragment)
    }

    @Test
    fun aPushReachesTheServiceAndItsLinkOpensTheAppThere() {
        logInAsPortalMember()
        // The deeplink extra carries the target; the same extras are passed to the launcher below.
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("notification.body", "Today's game starts soon").putExtra("deeplink", "baseballlive://open/schedule/2026-05-03")
        // create and then startCommand deliver the message to the messaging service before the app
        // is launched.
        Robolectric.buildService(BaseballMessagingService::class.java, push).create().startCommand(0, 1)
        // The system shows the notification; a tap opens the launcher activity with the message's data.
        driver.launch(Intent().putExtras(push.extras!!))
        driver.settle()
        driver.follow()
        assertTrue(driver.screen() is ScheduleFragment)
        assertTrue(driver.text().contains("2026年05月03日"))
    }

    @Test
    fun aStaleAccessTokenIsRefreshedAndTheScreenStillLoads() {
        // Prefs read through a new graph show what the app has stored.
        val prefs = StandInGraph().prefs
        openMain()
        val init = prefs.getInitResponse()!!
        // copy changes only the access token and keeps every other stored field.
        prefs.setInitResponse(init.copy(accessToken = "at-stale"))
        driver.tap("scheduleFragment")
        assertTrue(driver.text().contains("Gulls"))
        // A different token stored afterwards shows that the refresh happened.
        assertNotEquals("at-stale", prefs.getInitResponse()!!.accessToken)
    }

    @Test
    fun aGamesStatusCheckStoresThePlanTheServerNoLongerHoldsAsCanceled() {
        logInAsPortalMember() // the server holds no subscription for this portal member
        openMain()
        // Today's game from home once home has loaded (home re-reads the member from the server as it opens).
        assertTrue(driver.until { (driver.views().firstOrNull { it.id == driver.id("rv_live") } as? ViewGroup)?.childCount ?: 0 > 0 })
        driver.tap("item:rv_live")
        // Polls the stored payment status until the game's check writes CANCELED's type.
        assertTrue(driver.until { StandInGraph().prefs.getInitResponse()?.paymentStatus == PaymentStatus.CANCELED.type })
    }

    @Test
    fun aServerAskingForANewerVersionLocksTheAppBehindTheUpdateDialog() = withSettings("\"1.7.0\"", "\"9.0.0\"") {
        openMain()
        // settle(3500) runs the looper for 3.5 s, past the 3 s delay.
        driver.settle(3500) // the version is checked 3 s after a screen opens
        assertTrue(driver.text().contains(driver.app.getString(R.string.label_force_update_message)))
        // tvConfirm is the update dialog's confirm button.
        driver.tap("tvConfirm")
        assertEquals(Intent.ACTION_VIEW, driver.started()?.action) // the store page
        driver.back() // cancelling the dialog closes the app
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun aServerUnderMaintenanceShowsTheMaintenanceMessage() = withSettings("\"maintenance\": false", "\"maintenance\": true") {
        openMain()
        assertTrue(driver.until { driver.app.getString(R.string.server_maintain_message_503) in driver.text() })
    }

    /** Runs [block] against a stand-in server whose settings have [from] replaced by [to]. */
    private fun withSettings(from: String, to: String, block: () -> Unit) {
        // Every file of stubs/data, relative to the working directory, is copied to a temp
        // directory, so the shared data is never edited.
        val data = Files.createTempDirectory("stub-data")
        File("stubs/data").listFiles()!!.forEach { it.copyTo(data.resolve(it.name).toFile()) }
        val settings = data.resolve("settings.json")
        // A plain text replace: every occurrence of from changes, and if from is absent the
        // settings stay as they were.
        Files.writeString(settings, Files.readString(settings).replace(from, to))
        val server = StubServer.start(data)
        // Graphs created from here on use the edited server's URL.
        System.setProperty(StandInGraph.SETTING, server.baseUrl())
        try {
            block()
        } finally {
            setDialogLocked(false) // the lock lasts for the app's process; the tests after this one start a new app
            // Restores the class server's URL before this server stops, even when block fails.
            System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl())
            server.stop()
        }
    }

    /** The main activities started so far (by the splash and by the screen over it). */
    private fun startedMain() = generateSequence { driver.started() }.filter { it.component?.className == MainActivity::class.java.name }.toList()

    /** A member who has logged in with a portal ID on this device (its links are handled on the home tab). */
    private fun logInAsPortalMember() {
        val graph = StandInGraph()
        // Init is fetched before the authorize code is exchanged for a login.
        driver.await { graph.auth.fetchInit() }
        // redirect_uri, state and nonce are fixed values; the same nonce n is passed to the login
        // below.
        val authorize = "${StandInGraph.server.baseUrl()}/oauth/authorize?redirect_uri=yj-placeholder://auth&state=s&nonce=n"
        // The server's redirect Location carries the code as a query parameter; the !! fails the
        // test if it is missing.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(authorize).build())
            .execute().use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
        driver.await { graph.auth.loginWithAuthCodeType(code, LoginType.YPREMIUM, "n") }
    }

    private fun openMain() {
        driver.launch()
        driver.settle()
        driver.follow()
    }

    private fun linkTo(url: String) {
        // An ACTION_VIEW intent with the link's URI, as a browser or another app would send it.
        driver.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        driver.settle()
        driver.follow()
    }

    companion object {
        /**
         * One server for the whole class; each StandInGraph created in a test points at it.
         */
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
