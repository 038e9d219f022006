/*
 * Runs the launched app through AppDriver against the server that StandInGraph points at, and
 * checks what each screen shows after taps, back presses and direct navigation. openMain launches,
 * settles and follows, optionally after granting the notification permission. shows() tests the
 * visible texts. tap is given view id names such as "menuFragment", "text:"-prefixed labels, or an
 * "item:"-prefixed list. Tests that need a logged-in member sign in through their own StandInGraph
 * before launch, and read the stored member back from graph.prefs.
 */
package jp.co.solvodor.ui.screen.main

import android.provider.Settings
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.AppDriver
import jp.co.solvodor.ui.screen.castintro.CastIntroFragment
import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerFragment
import jp.co.solvodor.ui.screen.data.DataFragment
import jp.co.solvodor.ui.screen.home.HomeFragment
import jp.co.solvodor.ui.screen.menu.MainAppMenuFragment
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosFragment
import jp.co.solvodor.ui.screen.news.NewsFragment
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.schedule.ScheduleFragment
import jp.co.solvodor.ui.screen.subscription.SubscriptionFragment
import jp.co.solvodor.ui.screen.video.VideosFragment
import jp.co.solvodor.ui.screen.webview.WebViewFragment
import jp.softbank.mb.baseball.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen and the screens a user opens from it, through the launched app and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A new driver for each test, since JUnit creates a new instance per test.
     */
    private val driver = AppDriver()

    /**
     * Passing false leaves POST_NOTIFICATIONS ungranted, so home shows its permission popup.
     */
    private fun openMain(notificationsAllowed: Boolean = true) {
        // A user who has allowed notifications: home does not ask each time it shows.
        if (notificationsAllowed) shadowOf(driver.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        driver.launch()
        driver.settle()
        driver.follow()
    }

    /**
     * True only if every given text is a substring of at least one shown text. For example,
     * "Gulls" matches "Harbor Gulls".
     */
    private fun shows(vararg texts: String) = driver.text().let { shown -> texts.all { t -> shown.any { t in it } } }

    @Test
    fun eachTabShowsItsContent() {
        openMain()
        assertTrue(driver.screen() is HomeFragment)
        assertTrue(shows("Gulls", "Bears", "Roster update (1)"))
        driver.tap("scheduleFragment")
        assertTrue(driver.screen() is ScheduleFragment)
        assertTrue(shows("Gulls", "Bears"))
        driver.tap("videosFragment")
        assertTrue(driver.screen() is VideosFragment)
        assertTrue(shows("Post-game interview"))
        driver.tap("dataFragment")
        assertTrue(driver.screen() is DataFragment)
        driver.tap("menuFragment")
        assertTrue(driver.screen() is MainAppMenuFragment)
        assertTrue(shows("Notices", "Help"))
        driver.back() // tabs go back to home
        assertTrue(driver.screen() is HomeFragment)
    }

    @Test
    fun homeAsksForTheNotificationPermissionOnceWhenTheUserGoesToTheSettingsAndComesBackWithout() {
        openMain(notificationsAllowed = false)
        // The popup text is shown; tapping its reject button must start the app notification
        // settings.
        assertTrue(driver.text().contains(driver.app.getString(R.string.popup_notification)))
        driver.tap("text:" + driver.app.getString(R.string.popup_notification_reject))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, driver.started()?.action)
        driver.leaveAndReturn()
        // After leaving and returning without granting, the popup does not appear a second time.
        assertFalse(driver.text().contains(driver.app.getString(R.string.popup_notification)))
    }

    @Test
    fun homeOpensTheNewsVideoAndMissedGameLists() {
        openMain()
        driver.tap("text_news_more")
        assertTrue(driver.screen() is NewsFragment)
        assertTrue(shows("Roster update (1)", "Ticket sales open (2)"))
        driver.back()
        driver.tap("text_video_more")
        assertTrue(driver.screen() is VideosFragment)
        assertTrue(shows("Post-game interview"))
        driver.back()
        driver.tap("text_missed_video_more")
        assertTrue(driver.screen() is MissedVideosFragment)
        assertTrue(shows("Wolves"))
    }

    @Test
    fun pullingHomeDownReloadsItAndTheSpinnerStops() {
        openMain()
        // The swipe layout is found by resource id name among all views.
        val swipe = driver.views().first { it.id == driver.id("swipe_refresh") } as SwipeRefreshLayout
        assertTrue(driver.until { swipe.isEnabled }) // not while the carousel turns a page
        var y = 10f
        // Sends an event at the horizontal centre of the layout and at the current y, with down
        // time and event time both 0.
        fun touch(action: Int) = swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Twenty moves of 30 take y from 10 to 610, a 600-pixel drag, before the finger lifts.
        repeat(20) { y += 30f; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        assertTrue(swipe.isRefreshing)
        // The spinner's slide into place ends in a drawn frame, where the layout calls its refresh listener; none is drawn here.
        val spinner = (0 until swipe.childCount).map(swipe::getChildAt).first { it.javaClass.simpleName == "CircleImageView" }
        // onAnimationEnd is protected on View, so it is looked up on View itself and made
        // accessible before being invoked on the spinner.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        assertTrue(driver.until { !swipe.isRefreshing })
    }

    @Test
    fun aNewsItemLinkingToAGameOpensThatGame() {
        openMain()
        assertTrue(driver.until { shows("Roster update (1)") })
        // Tapping an entry of the news list must open the linked game's screen.
        driver.tap("item:rv_news_list")
        assertTrue(driver.until { driver.screen() is PlayLiveFragment })
        // The opened game is read from the screen's own view model.
        assertEquals("1001", (driver.screen() as PlayLiveFragment).viewModel.gameLiveData.value?.gameId)
    }

    @Test
    fun theVideosFilterListsEveryTeamAndGameClassUnderItsHeading() {
        openMain()
        driver.tap("videosFragment")
        driver.tap("image_filter")
        assertTrue(driver.until { shows("Wolves", "Exhibition") })
        // Returns the on-screen y of the first shown TextView whose text is exactly the given
        // string. getLocationOnScreen fills x and y, and [1] picks y. It throws if no such view is
        // shown.
        fun top(text: String) = IntArray(2).also { driver.views().first { v -> v.isShown && (v as? TextView)?.text?.toString() == text }.getLocationOnScreen(it) }[1]
        val classes = top(driver.app.getString(R.string.label_game_classes))
        val teams = top(driver.app.getString(R.string.label_teams))
        // Game classes must sit between the game-classes heading and the teams heading, and every
        // team must sit below the teams heading.
        assertTrue(listOf("League games", "Farm games", "Exhibition").all { top(it) in classes..teams })
        assertTrue(listOf("Harbor Gulls", "Mountain Bears", "River Otters", "Valley Wolves").all { top(it) > teams })
    }

    @Test
    fun theDataTabShowsTheStandingsAndThePlayerRankings() {
        openMain()
        driver.tap("dataFragment")
        // These labels are matched as literal strings rather than string resources.
        assertTrue(shows("順位表", "個人成績", "Gulls"))
        driver.tap("text:個人成績")
        assertTrue(shows("打者成績", "投手成績"))
    }

    @Test
    fun aMenuPageOpensInTheWebView() {
        openMain()
        driver.tap("menuFragment")
        driver.tap("text:Notices")
        assertTrue(driver.screen() is WebViewFragment)
        // Walks the fragment's view tree level by level. Each step replaces the current level with
        // all children of its ViewGroups, and an empty level ends the sequence. The levels are
        // then flattened and the first WebView is taken.
        val web = driver.screen()!!.requireView().let { v -> generateSequence(listOf(v)) { it.flatMap { c -> (c as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<WebView>().first() }
        // The shadow records the URL most recently loaded into the WebView.
        assertEquals("https://app.service.example/notices", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theChangePlanNoticeShowsOnceThenLeadsToThePlanPage() {
        openMain()
        // The NavHostFragment in mainContainer is reached so the test can navigate to
        // changePlanFragment directly, with no UI path.
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment
        host.navController.navigate(R.id.changePlanFragment)
        driver.settle()
        assertTrue(shows(driver.app.getString(R.string.dialog_change_plan_title)))
        driver.tap("text:" + driver.app.getString(R.string.ok))
        assertTrue(driver.screen() is SubscriptionFragment)
        host.navController.navigate(R.id.changePlanFragment) // shown once: now straight to the plan page
        driver.settle()
        // No dialog is showing, and the screen is still the plan page.
        assertTrue(driver.dialog() == null && driver.screen() is SubscriptionFragment)
    }

    @Test
    fun aGoogleMemberWithoutAPlanBuysFromTheMenuAndStaysUnpaid() {
        // This graph signs in a Google member before launch, so the app starts with that member
        // stored. driver.await runs each suspend call to completion.
        val graph = StandInGraph()
        driver.await { graph.auth.fetchInit() }
        driver.await { graph.auth.reLoginWithIdToken(googleIdToken("fan-1")) }
        openMain()
        driver.tap("menuFragment")
        driver.tap("text:" + driver.app.getString(R.string.buy_sub))
        assertTrue(driver.screen() is SubscriptionFragment)
        // The second tap is on the plan page's buy button. The member stays GOOGLE_FREE, since no
        // purchase completes here.
        driver.tap("text:" + driver.app.getString(R.string.buy_sub))
        assertEquals(Member.Type.GOOGLE_FREE, graph.prefs.getInitResponse()?.member?.type)
    }

    @Test
    fun theMenuRowsOpenTheNotificationSettingsAndTheCastIntroWhichFindsNoDevice() {
        openMain()
        driver.tap("menuFragment")
        driver.tap("tvNotification")
        // Drains started intents until none are left. any stops at the first one that opens
        // notification settings for this app's package.
        assertTrue(generateSequence { driver.started() }.any {
            it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS && it.getStringExtra(Settings.EXTRA_APP_PACKAGE) == driver.app.packageName
        })
        driver.tap("tvChromeCast")
        assertTrue(driver.screen() is CastIntroFragment)
        assertTrue(shows(driver.app.getString(R.string.label_cast_intro)))
        driver.tap("frameLayout")
        assertTrue(driver.screen() is CastIntroPlayerFragment)
        val cast = CastContext.getSharedInstance(driver.app)
        // There must be exactly one MediaRouteButton, and it uses the CastContext's merged
        // selector.
        assertEquals(cast.mergedSelector, driver.views().filterIsInstance<MediaRouteButton>().single().routeSelector)
        assertEquals(CastState.NO_DEVICES_AVAILABLE, cast.castState)
    }

    @Test
    fun aGoogleMemberDeletesTheAccountOnceConfirmedAndATeamMemberLogsOut() {
        val graph = StandInGraph()
        // Waits until the Google sign-up label shows, which marks the menu as a guest's menu.
        val guest = { driver.until { shows(driver.app.getString(R.string.label_sign_up_google)) } }
        driver.await { graph.auth.fetchInit() }
        driver.await { graph.auth.reLoginWithIdToken(googleIdToken("fan-2")) }
        openMain()
        driver.tap("menuFragment")
        val delete = "text:" + driver.app.getString(R.string.label_menu_delete_account)
        driver.tap(delete)
        driver.tap("text:" + driver.app.getString(R.string.close)) // closing the question keeps the account
        assertEquals(Member.Type.GOOGLE_FREE, graph.prefs.getInitResponse()?.member?.type)
        driver.tap(delete)
        driver.tap("text:" + driver.app.getString(R.string.label_menu_delete))
        assertTrue(guest())
        assertEquals(Member.Type.NOT_LOGIN, graph.prefs.getInitResponse()?.member?.type)
        // Once the account is deleted, logging in with the same subject's token fails.
        assertTrue(runCatching { driver.await { graph.auth.loginWithIdToken(googleIdToken("fan-2")) } }.isFailure)

        // A team member is logged in with an auth code while the app is running.
        driver.await { graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n-out"), "n-out") }
        driver.tap("dataFragment")
        driver.tap("menuFragment") // the menu reads the member again as it opens
        val logout = driver.app.getString(R.string.label_menu_logout)
        assertTrue(driver.until { shows(logout) })
        driver.tap("text:$logout")
        assertTrue(guest())
        assertFalse(shows(logout))
        assertEquals(Member.Type.NOT_LOGIN, graph.prefs.getInitResponse()?.member?.type)
    }

    /** An unsigned id token naming [sub], the kind the stand-in server accepts from the sign-in stand-in. */
    private fun googleIdToken(sub: String) = "eyJhbGciOiJub25lIn0." +
        Base64.encodeToString("{\"sub\":\"$sub\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
