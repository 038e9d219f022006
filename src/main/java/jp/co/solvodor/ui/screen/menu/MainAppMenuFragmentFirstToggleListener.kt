/*
 * Stores the toggled value as the view model's retry flag, then asks the fragment to retry.
 */
package jp.co.solvodor.ui.screen.menu

internal class MainAppMenuFragmentFirstToggleListener(
    private val fragment: MainAppMenuFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.viewModel.retryFlag = it
        fragment.onRetryRequested()
    }
}
