package jp.co.solvodor.ui.screen.menu

internal class ApplyToggleAndRefresh(private val fragment: MainAppMenuFragment) : (Boolean) -> Unit {
    /**
     * Same as ApplyToggleSetting, but it also updates the reliable event last.
     */
    override fun invoke(isOn: Boolean) {
        fragment.viewModel.updateToggle(isOn)
        fragment.viewModel.refreshStatus()
        fragment.viewModel.updateReliableEvent()
    }
}
