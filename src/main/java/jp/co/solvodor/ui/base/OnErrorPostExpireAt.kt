/*
 * Error handler that ignores the throwable and posts memberPayment's viewExpireAt, or null, to
 * viewExpireAtEvent.
 */
package jp.co.solvodor.ui.base

private class OnErrorPostExpireAt(private val model: BaseSubscriptionViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        model.viewExpireAtEvent.postValue(model.memberPayment?.viewExpireAt)
    }
}
