package jp.co.solvodor.ui.screen.news

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the news list: openFrom is the NewsFragment.Section the list was opened from, as
 * HomeFragmentDirections.toNews and MenuFragmentDirections.toNews write it.
 */
data class NewsFragmentArgs(
    val openFrom: Int = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {
            bundle.classLoader = NewsFragmentArgs::class.java.classLoader
            val __openFrom : Int
            // A missing "openFrom" key falls back to -1, the default ToNews writes.
            if (bundle.containsKey("openFrom")) {
                __openFrom = bundle.getInt("openFrom")
            } else {
                __openFrom = -1
            }
            return NewsFragmentArgs(__openFrom)
        }
    }
}
