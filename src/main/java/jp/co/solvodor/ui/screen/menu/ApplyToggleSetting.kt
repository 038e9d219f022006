/*
 * Saves the toggle state as the default button state and reloads member type, without the menu
 * update step.
 */
package jp.co.solvodor.ui.screen.menu

internal class ApplyToggleSetting(private val fragment: MainAppMenuFragment) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        fragment.viewModel.defaultButtonState = isOn
        fragment.viewModel.getMemberType()
    }
}
