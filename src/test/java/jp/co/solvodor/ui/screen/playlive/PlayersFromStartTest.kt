package jp.co.solvodor.ui.screen.playlive

import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import jp.co.solvodor.ui.screen.home.HomeFragment
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerFragment
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.AppDriver
import jp.co.solvodor.ui.screen.login.LoginActivity
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragment
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewPlayerFragment
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment
import jp.softbank.mb.baseball.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Each player from the launched app, through the stand-in server: a user reaches the player as
 * the app's screens lead, passes its checks (entitlement, game status, the mobile-network notice),
 * and the player library's licence check refuses the stream (this app's package is not on its
 * list), so the screen shows the player error it is written to show; around the player, the play
 * screen's tabs and game details, a coming game's countdown and the sign-up overlay.
 *
 * The live game (1001) is paid and open to team members; 1002 starts later today, free; the archived
 * video (v201) is free.
 */
@RunWith(RobolectricTestRunner::class)
class PlayersFromStartTest {
    private val driver = AppDriver()

    private fun openMain(teamMember: Boolean, link: String? = null) {
        if (teamMember) {
            val graph = StandInGraph()
            driver.await { graph.auth.fetchInit() }
            driver.await { graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n"), "n") }
        }
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        driver.launch(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        driver.settle()
        driver.follow()
    }

    private fun openTodaysLiveGameFromHome() {
        assertTrue(driver.until { (driver.views().firstOrNull { it.id == driver.id("rv_live") } as? ViewGroup)?.childCount ?: 0 > 0 })
        driver.tap("item:rv_live")
    }

    private fun shows(text: String) = driver.until { text in driver.text() }

    private fun closeTheMobileNetworkNotice() {
        assertTrue(shows(driver.app.getString(R.string.close)))
        driver.tap("text:" + driver.app.getString(R.string.close))
    }

    @Test
    fun aTeamMemberOpensTheLiveGameFromHomeAndThe2dPlayerMeetsTheLicenceRefusal() {
        openMain(teamMember = true)
        openTodaysLiveGameFromHome()
        assertTrue(driver.screen()!!.childFragmentManager.fragments.single() is LivePlayerFragment)
        closeTheMobileNetworkNotice()
        assertTrue(shows(driver.app.getString(R.string.brightcove_error_message)))
    }

    @Test
    fun aPaidGameForAFreeMemberStopsAtTheSignUpOverlayWhoseLoginActionOpensTheLogin() {
        openMain(teamMember = false)
        openTodaysLiveGameFromHome()
        assertTrue(shows(driver.app.getString(R.string.label_sign_up_google)))
        assertTrue(driver.app.getString(R.string.label_login_to_watch) in driver.text())
        assertNull(driver.dialog()) // neither the notice nor a player error: the player is not reached
        theOverlaysBlocksStandApartAndItsLoginActionOpensTheLogin("layout_overlay_message", "layout_login", "layout_sign_up_google")
    }

    @Test
    fun aPaidVideoForAFreeMemberShowsTheSignUpOverlayWhoseLoginActionOpensTheLogin() {
        openMain(teamMember = false)
        driver.tap("videosFragment")
        assertTrue(shows("Post-game interview"))
        driver.tap("text:Post-game interview")
        assertTrue(shows(driver.app.getString(R.string.label_sign_up_google)))
        theOverlaysBlocksStandApartAndItsLoginActionOpensTheLogin("textFrontPlayer", "textLogin", "baselineLayout", "layout_sign_up_google")
    }

    private fun theOverlaysBlocksStandApartAndItsLoginActionOpensTheLogin(vararg names: String) {
        driver.settle()
        val blocks = names.map { name -> Rect().also { driver.views().first { it.id == driver.id(name) }.getGlobalVisibleRect(it) } }
        assertTrue(blocks.toString(), blocks.none { it.isEmpty } && blocks.indices.all { i -> (i + 1 until blocks.size).none { Rect.intersects(blocks[i], blocks[it]) } })
        driver.tap("textLoginAction")
        assertEquals(LoginActivity::class.java.name, driver.started()?.component?.className)
    }

    @Test
    fun aGamesPlayScreenShowsItsTabsItsInfoLineAndTheOtherGames() {
        openMain(teamMember = false)
        openTodaysLiveGameFromHome()
        assertTrue(shows(driver.app.getString(R.string.label_tab_multi)))
        (driver.screen() as PlayLiveFragment).binding.imageArrow.performClick() // the strip's arrow opens the details
        driver.settle()
        assertTrue(driver.text().containsAll(listOf("Live now.", "Gulls host Bears.", "Otters vs Wolves")))
    }

    @Test
    fun aComingGameShowsItsCountdown() {
        openMain(teamMember = true, link = "baseballlive://open/contents/1002/2d") // later today
        val countdown = driver.app.getString(R.string.play_live_time_to_start, "")
        assertTrue(driver.until { driver.text().any { it.startsWith(countdown) } })
    }

    @Test
    fun anArchivedVideosPlayerMeetsTheLicenceRefusal() {
        openMain(teamMember = false)
        driver.tap("videosFragment")
        assertTrue(shows("Highlights: Wolves vs Gulls"))
        driver.tap("text:Highlights: Wolves vs Gulls")
        assertTrue(driver.screen() is PlayVideoFragment)
        closeTheMobileNetworkNotice()
        assertTrue(shows(driver.app.getString(R.string.brightcove_error_message)))
    }

    @Test
    fun theMultiAngleViewOfALiveGameMeetsTheLicenceRefusal() {
        openMain(teamMember = true, link = "baseballlive://open/contents/1001/multi")
        assertTrue(driver.until { driver.screen()?.childFragmentManager?.fragments?.singleOrNull() is MultiViewPlayerFragment })
        closeTheMobileNetworkNotice()
        // The angle playlist loads; each angle's player is refused its stream.
        assertTrue(shows(driver.app.getString(R.string.ini_error_message, "-1")))
        assertEquals("1001", (driver.screen() as PlayLiveFragment).viewModel.gameLiveData.value?.gameId)
    }

    @Test
    fun theMultiAngleViewOnWifiStartsWithoutTheMobileNetworkNotice() {
        val network = driver.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        openMain(teamMember = true, link = "baseballlive://open/contents/1001/multi")
        assertTrue(shows(driver.app.getString(R.string.ini_error_message, "-1")))
        assertFalse(driver.app.getString(R.string.label_wifi_title) in driver.text())
    }

    @Test
    fun theHomeCarouselsVideoPageStartsItsPreviewAndTheLicenceRefusalLeavesTheBannersImage() {
        val page = carouselVideoPage()
        assertEquals("v201", page.viewModel.bannerLiveData.value?.videoId) // a page with a video takes the player's path
        // The player is refused its stream and released at once (a player that prepares keeps the page loading).
        assertEquals(false, page.viewModel.loading.value)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(driver.id("imageThumbnail"))!!.visibility)
    }

    @Test
    fun swipingToTheCarouselsRefusedVideoPageLeavesItsImageWithoutASpinner() {
        val page = carouselVideoPage()
        // The preview's player is refused and released; the user then swipes to its page.
        (driver.views().first { it.id == driver.id("pager_carousel") } as ViewPager2).currentItem = 1
        driver.settle()
        assertEquals(false, page.viewModel.loading.value)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(driver.id("imageThumbnail"))!!.visibility)
    }

    /** Opens home for a free member and waits for the carousel's video page. */
    private fun carouselVideoPage(): CarouselPlayerFragment {
        openMain(teamMember = false)
        val pages = (driver.screen() as HomeFragment).childFragmentManager
        // The pager starts the page beside the first one: the "Highlights" video banner's muted preview.
        assertTrue(driver.until { pages.findFragmentByTag("f1") is CarouselPlayerFragment })
        return pages.findFragmentByTag("f1") as CarouselPlayerFragment
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
