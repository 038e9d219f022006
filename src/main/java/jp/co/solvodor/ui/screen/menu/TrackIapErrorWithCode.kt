package jp.co.solvodor.ui.screen.menu

import jp.co.solvodor.data.remote.BaseException

/**
 * Tracks a tap on the IAP error popup, with the exception's code as value.
 */
internal class TrackIapErrorWithCode(
    private val fragment: MainAppMenuFragment,
    private val exception: BaseException,
) : () -> Unit {
    override fun invoke() {
        // The value is the exception's code as text. For example, 409 becomes "409", the same
        // literal that TrackIapError409 sends.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "popup",
            value = "iap_error",
            extra1 = "tap",
            extra2 = exception.httpCode.toString(),
            extra3 = "android",
        )
    }
}
