/*
 * Error handler that discards the throwable and posts Unit to subscriptionCheckEvent.
 */
package jp.co.solvodor.ui.base

private class OnErrorPostUnit(private val model: BaseSubscriptionViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        model.subscriptionCheckEvent.postValue(Unit)
    }
}
