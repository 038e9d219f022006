/*
 * Invoking this object yields a fresh SingleEventLiveData holding Boolean values.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object BooleanEventFactory2 : () -> SingleEventLiveData<Boolean> {
    override fun invoke(): SingleEventLiveData<Boolean> =
        SingleEventLiveData()
}
