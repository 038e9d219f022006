/*
 * Tap callback that logs a user action on the iap_error popup through the view model, passing the
 * error pair's first string as the detail.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

internal class IapErrorCodeTrackingAction(
    private val fragment: LivePlayerFragment,
    private val error: Pair<String, Pair<String, String>>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendLogAdjust(
            "998kdo",
            "user_action",
            "popup",
            "iap_error",
            "tap",
            error.first,
            "android"
        )
    }
}
