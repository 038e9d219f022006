package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on close in the account deletion dialog.
 */
internal class TrackAccountDeleteClose(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Shares its action with ConfirmAccountDelete, so only the label separates close from
        // delete.
        fragment.viewModel.trackEvent(
            accountType = "998kdo",
            category = "user_action",
            action = "acount_delete",
            label = "close",
            hitType = "tap",
        )
    }
}
