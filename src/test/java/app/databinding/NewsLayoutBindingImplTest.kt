package app.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.awaitMain
import jp.co.solvodor.ui.screen.news.NewsViewModel
import jp.softbank.mb.baseball.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsLayoutBindingImplTest {

    @Test
    fun theNewsScreenShowsItsViewModelsRefreshWhileItRuns() {
        val graph = StandInGraph()
        val vm = NewsViewModel(graph.news).apply { userRepo = graph.auth; flavorRepo = graph.user }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MyApplication)
        val activity = controller.setup().get()
        val binding = DataBindingUtil.inflate<NewsLayoutBinding>(LayoutInflater.from(activity), R.layout.fragment_news, null, false)
        binding.setVariable(14, vm)
        binding.lifecycleOwner = activity
        binding.executePendingBindings()
        assertFalse(binding.swipeRefresh.isRefreshing)

        vm.requestRefresh()
        binding.executePendingBindings()
        assertTrue(binding.swipeRefresh.isRefreshing)

        awaitMain { vm.refreshing.value == false }
        binding.executePendingBindings()
        assertFalse(binding.swipeRefresh.isRefreshing)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
