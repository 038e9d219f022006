package jp.co.solvodor.ui.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper and its clock until [done] holds: view-model work ends there (delays included). */
fun awaitMain(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** Keeps a derived LiveData computing, as a bound view would. */
fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever {} }

/** Scrolls a laid-out list of [count] rows to its end with [listener] attached, as the user would. */
fun scrollToEnd(listener: RecyclerView.OnScrollListener, count: Int) {
    val list = RecyclerView(RuntimeEnvironment.getApplication())
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
    list.addOnScrollListener(listener)
    val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    list.measure(exactly(100), exactly(500))
    list.layout(0, 0, 100, 500)
    list.scrollBy(0, 100 * count)
}
