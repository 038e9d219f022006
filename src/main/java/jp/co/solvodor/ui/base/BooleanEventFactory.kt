/*
 * Returns a new SingleEventLiveData of Boolean each time the object is invoked.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object BooleanEventFactory : () -> SingleEventLiveData<Boolean> {
    override fun invoke(): SingleEventLiveData<Boolean> =
        SingleEventLiveData()
}
