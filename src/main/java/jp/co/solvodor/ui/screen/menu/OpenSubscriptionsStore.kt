package jp.co.solvodor.ui.screen.menu

import jp.co.solvodor.ui.base.findNavControllerOrNull

/**
 * Opens the Play Store subscriptions page in the web view when a nav controller is available.
 */
internal class OpenSubscriptionsStore(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavControllerOrNull()?.apply {
            val url = "https://play.google.com/store/account/subscriptions"
            // The store page opens inside the app's web view screen, not in an external app.
            navigate(MenuFragmentDirections.toWebView(url))
        }
    }
}
