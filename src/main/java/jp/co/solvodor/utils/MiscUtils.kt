/*
 * Small view and exception helpers shared across the app.
 */
package jp.co.solvodor.utils

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import jp.co.solvodor.DebugFlags
import java.util.Formatter

fun ViewPager2.syncRefreshWithPager(swipeRefreshLayout: SwipeRefreshLayout) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // While a refresh runs the enabled state is left alone, so an active spinner is not
            // turned off mid-swipe.
            if (!swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
            }
        }
    })
}

fun Exception.logException() {
    // Only debug builds print the trace; release builds drop it silently.
    if (DebugFlags.isDebug()) {
        printStackTrace()
    }
}

fun View.setVisibleOrGone(count: Int) {
    visibility = if (count > 0) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun Long.formatDuration(): String {
    // Example: 61,499 ms rounds to 61 s and gives "01:01", and 3,599,500 ms rounds to 3,600 s and
    // gives "1:00:00".
    val duration = (this / 1000) + if (this % 1000 >= 500L) 1 else 0// round the duration
    val second = duration % 60
    val minute = (duration / 60) % 60
    val hour = (duration / 3600)
    return if (hour > 0) {
        Formatter().format("%d:%02d:%02d", hour, minute, second).toString()
    } else {
        Formatter().format("%02d:%02d", minute, second).toString()
    }
}
