package jp.co.solvodor.ui.screen.menu

/**
 * Tracks a tap on the IAP error popup, with the first part of the error detail as value.
 */
internal class TrackIapErrorDetail(
    private val fragment: MainAppMenuFragment,
    private val detail: Pair<String, Pair<String, String>>,
) : () -> Unit {
    override fun invoke() {
        // Only the outer first string is sent; the nested pair inside detail is never tracked
        // here.
        fragment.viewModel.sendLogAdjust(
            category = "998kdo",
            action = "user_action",
            label = "popup",
            value = "iap_error",
            extra1 = "tap",
            extra2 = detail.first,
            extra3 = "android",
        )
    }
}
