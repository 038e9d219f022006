/*
 * Invoking this object returns a fresh SingleEventLiveData typed to a nullable BaseException
 * value.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.SingleEventLiveData

private object ExceptionEventFactory2 : () -> SingleEventLiveData<BaseException?> {
    override fun invoke(): SingleEventLiveData<BaseException?> =
        SingleEventLiveData()
}
