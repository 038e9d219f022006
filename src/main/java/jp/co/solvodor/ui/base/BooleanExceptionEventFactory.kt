/*
 * Each invocation creates a new SingleEventLiveData whose value pairs a Boolean with a nullable
 * BaseException.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.SingleEventLiveData

private object BooleanExceptionEventFactory : () -> SingleEventLiveData<Pair<Boolean, BaseException?>> {
    override fun invoke(): SingleEventLiveData<Pair<Boolean, BaseException?>> =
        SingleEventLiveData()
}
