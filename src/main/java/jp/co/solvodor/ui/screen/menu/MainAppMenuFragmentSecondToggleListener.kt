/*
 * Sets the view model's retry flag to the toggled value and triggers the fragment's retry.
 */
package jp.co.solvodor.ui.screen.menu

internal class MainAppMenuFragmentSecondToggleListener(
    private val fragment: MainAppMenuFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.viewModel.retryFlag = it
        fragment.onRetryRequested()
    }
}
