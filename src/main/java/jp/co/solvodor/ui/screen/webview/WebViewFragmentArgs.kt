/*
 * Rebuilds the web page arguments from a navigation Bundle.
 */
package jp.co.solvodor.ui.screen.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The page to open; title and popup are optional, as every toWebView action writes them.
 */
data class WebViewFragmentArgs(
    val url: String,
    val title: String = "",
    val popup: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // A missing or null url throws at once. A null title becomes an empty string, and an
            // absent popup flag reads as false.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return WebViewFragmentArgs(
                url = url,
                title = bundle.getString("title") ?: "",
                popup = bundle.getBoolean("popup", false)
            )
        }
    }
}
