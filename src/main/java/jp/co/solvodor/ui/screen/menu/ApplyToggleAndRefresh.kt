/*
 * Stores the toggle's new state as the default button state, then reloads member type and the
 * menu.
 */
package jp.co.solvodor.ui.screen.menu

internal class ApplyToggleAndRefresh(private val fragment: MainAppMenuFragment) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        fragment.viewModel.defaultButtonState = isOn
        fragment.viewModel.getMemberType()
        fragment.viewModel.updateMenuByPermission()
    }
}
