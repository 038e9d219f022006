/*
 * Tap callback that logs the iap_error popup interaction via the view model, reporting the
 * exception's HTTP code converted to text.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import jp.co.solvodor.data.remote.BaseException

internal class IapErrorTrackingAction(
    private val fragment: LivePlayerFragment,
    private val e: BaseException
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendLogAdjust(
            "998kdo",
            "user_action",
            "popup",
            "iap_error",
            "tap",
            e.httpCode.toString(),
            "android"
        )
    }
}
