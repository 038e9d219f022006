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
        fragment.viewModel.trackEvent(
            accountType = "998kdo",
            category = "user_action",
            action = "popup",
            label = "iap_error",
            hitType = "tap",
            value = exception.httpCode.toString(),
            type = "android",
        )
    }
}
