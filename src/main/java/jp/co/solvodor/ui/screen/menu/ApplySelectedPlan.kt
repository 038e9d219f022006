/*
 * Records whether an unverified purchase is pending as the retry flag, then reloads member type
 * and the permission-based menu.
 */
package jp.co.solvodor.ui.screen.menu

internal class ApplySelectedPlan(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retryFlag = fragment.mainViewModel().hasUnverifiedPurchase()
        fragment.viewModel.getMemberType()
        fragment.viewModel.updateMenuByPermission()
    }
}
