/*
 * Each call builds and returns a separate SingleEventLiveData of Boolean.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object BooleanEventFactory3 : () -> SingleEventLiveData<Boolean> {
    override fun invoke(): SingleEventLiveData<Boolean> =
        SingleEventLiveData()
}
