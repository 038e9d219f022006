package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on close in the account deletion dialog.
 */
internal class TrackAccountDeleteClose(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Shares its action with ConfirmAccountDelete, so only the label separates close from
        // delete.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "acount_delete",
            value = "close",
            extra1 = "tap",
        )
    }
}
