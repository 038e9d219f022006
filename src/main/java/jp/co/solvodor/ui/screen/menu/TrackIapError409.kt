package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on the IAP error popup shown for code 409.
 */
internal class TrackIapError409(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // The hard-coded "409" matches what TrackIapErrorWithCode sends for that code.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "popup",
            value = "iap_error",
            extra1 = "tap",
            extra2 = "409",
            extra3 = "android",
        )
    }
}
