package jp.co.solvodor

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.io.File
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.start.StartActivity
import jp.softbank.mb.baseball.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun everyMappedLayoutInflatesIntoTheBindingTheMapperNamesAndBinds() {
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        // The class each layout's case builds, as the mapper's source names it.
        val named = Regex(""""layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (\w+)\(""")
            .findAll(File("src/main/java/jp/co/solvodor/DataBinderMapperImpl.java").readText())
            .associate { it.groupValues[1] to it.groupValues[2] }
        // The launcher activity (a Hilt host with the app's theme): the activity layouts' nav hosts need one.
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        val failures = layouts.mapNotNull { layout ->
            runCatching {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), FrameLayout(activity), false)
                check(binding?.javaClass?.simpleName == named[layout.name]) { "bound as ${binding?.javaClass?.simpleName}" }
                binding.executePendingBindings()
            }.exceptionOrNull()?.let { "${layout.name}: ${it.stackTraceToString().lines().take(4).joinToString(" | ")}" }
        }
        assertEquals(125, layouts.size)
        assertEquals("", failures.joinToString("\n"))
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
