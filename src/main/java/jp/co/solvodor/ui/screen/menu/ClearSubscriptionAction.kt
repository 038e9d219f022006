package jp.co.solvodor.ui.screen.menu

/**
 * Queries purchases through the host's subscription view model, if any, then reloads the member's status.
 */
internal class ClearSubscriptionAction(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // When there is no subscription host, the query is skipped silently, but the member's
        // status is still reloaded.
        fragment.subscriptionActivity?.vm()?.queryPurchases()
        fragment.viewModel.getMemberType()
    }
}
