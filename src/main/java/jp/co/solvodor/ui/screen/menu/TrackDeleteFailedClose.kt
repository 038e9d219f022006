package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on close in the account deletion failure popup.
 */
internal class TrackDeleteFailedClose(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Sends exactly the same event as TrackDeleteFailedPopupClose, so the two taps look
        // identical in tracking.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "account_delete_failed",
            value = "close",
            extra1 = "tap",
        )
    }
}
