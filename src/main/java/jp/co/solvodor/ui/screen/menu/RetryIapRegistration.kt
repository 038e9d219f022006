package jp.co.solvodor.ui.screen.menu

/**
 * Tracks the IAP registration retry tap, then retries the subscription.
 */
internal class RetryIapRegistration(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Tracked before the retry, which is the same call RefreshMenuAction makes.
        fragment.viewModel.trackEvent(
            accountType = "998kdo",
            category = "user_action",
            action = "popup",
            label = "iap_regi_retry",
            hitType = "tap",
            type = "android",
        )

        fragment.mainViewModel().retrySubscription()
    }
}
