/*
 * Each invocation builds a new SingleEventLiveData holding a nullable BaseException, so null can
 * be emitted.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.SingleEventLiveData

private object ExceptionEventFactory : () -> SingleEventLiveData<BaseException?> {
    override fun invoke(): SingleEventLiveData<BaseException?> =
        SingleEventLiveData()
}
