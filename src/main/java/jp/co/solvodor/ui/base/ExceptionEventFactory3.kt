/*
 * Every call yields a separate SingleEventLiveData of nullable BaseException, allowing a null
 * error value.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.SingleEventLiveData

private object ExceptionEventFactory3 : () -> SingleEventLiveData<BaseException?> {
    override fun invoke(): SingleEventLiveData<BaseException?> =
        SingleEventLiveData()
}
