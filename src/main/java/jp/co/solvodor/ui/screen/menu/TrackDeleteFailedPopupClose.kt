package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on close in the account deletion failure popup.
 */
internal class TrackDeleteFailedPopupClose(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // The payload is identical to TrackDeleteFailedClose, so analytics cannot tell these taps
        // apart.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "account_delete_failed",
            value = "close",
            extra1 = "tap",
        )
    }
}
