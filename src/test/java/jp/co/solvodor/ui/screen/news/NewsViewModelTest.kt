/*
 * Loads the first news page of 30 through NewsViewModel, scrolls to its end to fetch more, then
 * refreshes. After the refresh the list must equal page 1 again.
 */
package jp.co.solvodor.ui.screen.news

import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.scrollToEnd
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** News list: page 2 on scroll, refresh back to page 1. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    @Test
    fun loadsPage2OnScrollAndRefreshesBackToPage1() {
        val graph = StandInGraph()
        // The total is read straight from the repository. One load-more must reach it: with a
        // total of 45, page 2 adds 15.
        val total = runBlocking { graph.news.getNews(1, 30).total!! }
        val vm = NewsViewModel(graph.news).apply { userRepo = graph.auth; flavorRepo = graph.user }

        vm.retryInitialLoad()
        awaitMain { vm.loading.value == false && vm.items.value != null }
        val page1 = vm.items.value!!.toList()
        assertEquals(30, page1.size)

        scrollToEnd(vm.loadMoreListener, page1.size)
        awaitMain { vm.loadingMore.value == false && vm.items.value!!.size > 30 }
        assertEquals(total, vm.items.value!!.size)
        // Page 2 is appended after page 1 rather than replacing it.
        assertEquals(page1, vm.items.value!!.take(30))

        vm.requestRefresh()
        awaitMain { vm.refreshing.value == false }
        // Refresh drops the appended page, returning to the first 30 items, and the list is not
        // reported empty.
        assertEquals(page1, vm.items.value)
        assertEquals(false, vm.emptyState.value)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
