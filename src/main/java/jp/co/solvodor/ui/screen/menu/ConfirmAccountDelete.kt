package jp.co.solvodor.ui.screen.menu

/**
 * Tracks the delete tap, then deletes the account.
 */
internal class ConfirmAccountDelete(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // The tap is tracked before deleteAccount runs, so it is recorded whatever the outcome.
        fragment.viewModel.trackEvent(
            accountType = "998kdo",
            category = "user_action",
            action = "acount_delete",
            label = "delete",
            hitType = "tap",
        )

        fragment.viewModel.deleteAccount()
    }
}
