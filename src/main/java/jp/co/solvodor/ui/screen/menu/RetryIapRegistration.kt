package jp.co.solvodor.ui.screen.menu

/**
 * Tracks the IAP registration retry tap, then retries the subscription.
 */
internal class RetryIapRegistration(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Tracked before the retry, which is the same call RefreshMenuAction makes.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "popup",
            value = "iap_regi_retry",
            extra1 = "tap",
            extra3 = "android",
        )

        fragment.mainViewModel().retrySubscription()
    }
}
