package jp.co.solvodor.ui.screen.menu

/**
 * Queries purchases through the host's subscription view model, if any, then updates the IAP verification event.
 */
internal class ClearSubscriptionAction(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // When there is no subscription host, the query is skipped silently, but the IAP
        // verification event still updates.
        fragment.baseSubscriptionHost()?.viewModelOrThrow?.queryPurchases()
        fragment.viewModel.updateIapVerificationEvent()
    }
}
