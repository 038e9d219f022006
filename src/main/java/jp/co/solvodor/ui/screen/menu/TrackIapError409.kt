package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on the IAP error popup shown for code 409.
 */
internal class TrackIapError409(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // The hard-coded "409" matches what TrackIapErrorWithCode sends for that code.
        fragment.viewModel.trackEvent(
            accountType = "998kdo",
            category = "user_action",
            action = "popup",
            label = "iap_error",
            hitType = "tap",
            value = "409",
            type = "android",
        )
    }
}
