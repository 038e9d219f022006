/*
 * Delegates entirely to the main view model's subscription retry.
 */
package jp.co.solvodor.ui.screen.menu

internal class RefreshMenuAction(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel().retrySubscription()
    }
}
