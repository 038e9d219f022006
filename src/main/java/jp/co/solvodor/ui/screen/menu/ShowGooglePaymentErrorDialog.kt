package jp.co.solvodor.ui.screen.menu

import jp.co.solvodor.utils.showAlertDialog
import jp.softbank.mb.baseball.R

/**
 * Shows the Google payment error dialog when a dialog host is available.
 */
internal class ShowGooglePaymentErrorDialog(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        // Skipped silently without a dialog host. The strings are only read when a host exists,
        // and getString needs an attached fragment.
        fragment.dialogHost?.showAlertDialog(
            title = fragment.getString(R.string.error_title_payment_google),
            message = fragment.getString(R.string.error_message_payment_google),
            yesAction = fragment.getString(R.string.close),
        )
    }
}
