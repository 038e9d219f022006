/*
 * Returns a new SingleEventLiveData of String each time it is invoked.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object StringEventFactory : () -> SingleEventLiveData<String> {
    override fun invoke(): SingleEventLiveData<String> =
        SingleEventLiveData()
}
