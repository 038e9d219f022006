package jp.co.solvodor.data.model

import org.junit.Assert.assertEquals
import org.junit.Test
import player.ViewMode

class DeepLinkObjectTest {
    private fun route(url: String): String {
        var target = ""
        handleDeepLinkFromUrl(
            url,
            onOpenContent = { id, position -> target = "content $id $position" },
            onOpenVideo = { target = "video $it" },
            onOpenSchedule = { target = "schedule $it" },
            onOpenHome = { target = "home" }
        )
        return target
    }

    @Test
    fun urlsOpenTheirTarget() {
        assertEquals("content 12 ${ViewMode.NORMAL.position}", route("$SCHEME/contents/12/2d"))
        assertEquals("content 12 ${ViewMode.MULTI.position}", route("$SCHEME/contents/12/multi"))
        assertEquals("video v7", route("$SCHEME/video/v7"))
        assertEquals("schedule 2024-05-01", route("$SCHEME/schedule/2024-05-01"))
    }

    @Test
    fun anythingElseOpensHome() {
        assertEquals("home", route("$SCHEME/video/"))
        assertEquals("home", route("$SCHEME/news/3"))
        assertEquals("home", route("https://example.com/contents/12/2d"))
    }

    private companion object {
        const val SCHEME = "baseballlive://open"
    }
}
