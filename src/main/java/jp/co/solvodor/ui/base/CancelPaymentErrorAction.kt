/*
 * Callable action for a payment-cancel error: it sends a log through sendLogAdjust with the error
 * code as text, then signals dismissEvent.
 */
package jp.co.solvodor.ui.base

private class CancelPaymentErrorAction(
    private val model: BaseSubscriptionViewModel,
    private val errorCode: Int,
) : () -> Unit {
    override fun invoke() {
        model.sendLogAdjust("1lj7rv", "status_change", "cancel_payment_error", "iap", "android", errorCode.toString())
        model.dismissEvent.value = Unit
    }
}
