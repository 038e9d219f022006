/*
 * Confirm callback for account deletion, driving both steps through the fragment's view model.
 */
package jp.co.solvodor.ui.screen.menu

/**
 * Tracks the delete tap, then deletes the account.
 */
internal class ConfirmAccountDelete(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "acount_delete",
            value = "delete",
            extra1 = "tap",
        )

        // Called after logging, so the tap is logged whatever the deletion's outcome.
        fragment.viewModel.deleteAccountGoogle()
    }
}
