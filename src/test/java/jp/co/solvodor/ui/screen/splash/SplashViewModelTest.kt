/*
 * Checks how SplashViewModel turns deep-link URLs and a notification object into DeepLinkObject
 * targets published on deepLinkLiveData. The local published helper notes the count, runs the
 * trigger, idles until one more value arrives and returns the newest, so each check reads the
 * target produced by its own trigger. Game 1001 and video v201 resolve to their targets, while the
 * unknown game 9999 and a bare open link fall back to home.
 */
package jp.co.solvodor.ui.screen.splash

import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.data.model.DeepLinkType
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.idleUntil
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.ViewMode

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * One graph per test instance; the view model receives it through injected.
     */
    private val graph = StandInGraph()

    @Test
    fun deepLinksAndNotificationsOpenTheirTargetsAndAnUnknownGameOpensHome() {
        val vm = SplashViewModel(graph.videos, graph.lives, graph.auth).injected(graph)
        val targets = vm.deepLinkLiveData.record()
        // n is the size taken before start runs, so the newest value is returned only once the
        // count has grown past it.
        fun published(start: () -> Unit) = targets.size.let { n ->
            start()
            idleUntil { targets.size > n }
            targets.last()!!
        }
        fun open(url: String) = published { vm.checkDeepLink(url) }

        val game = open("baseballlive://open/contents/1001/multi")
        assertEquals(DeepLinkType.TYPE_CONTENT, game.type)
        // The last path segment picks the view mode: multi puts ViewMode.MULTI's position in
        // extra.
        assertEquals(ViewMode.MULTI.position, game.extra)
        assertEquals("1001", game.game?.gameId)

        val video = open("baseballlive://open/video/v201")
        assertEquals(DeepLinkType.TYPE_VIDEO, video.type)
        assertEquals("v201", video.video?.id)

        val schedule = open("baseballlive://open/schedule/2024-05-01")
        assertEquals(DeepLinkType.TYPE_SCHEDULE, schedule.type)
        assertEquals("2024-05-01", schedule.dateSchedule)

        // A game id the server does not know sends the user home even when a view mode is given.
        assertEquals(DeepLinkType.TYPE_HOME, open("baseballlive://open/contents/9999/2d").type)
        assertEquals(DeepLinkType.TYPE_HOME, open("baseballlive://open/").type)

        // A notification's game opens in the normal view, marked as coming from the notification
        val pushed = published { vm.handleNotificationObject(DeepLinkObject(type = DeepLinkType.TYPE_CONTENT, content = "1001")) }
        // The notification object carries no view mode, and extra holds NORMAL's position.
        assertEquals(ViewMode.NORMAL.position, pushed.extra)
        assertEquals(true, pushed.isFromNotification)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
