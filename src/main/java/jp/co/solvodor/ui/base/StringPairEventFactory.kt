/*
 * Produces a new SingleEventLiveData of a String paired with a nullable String per call.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object StringPairEventFactory : () -> SingleEventLiveData<Pair<String, String?>> {
    override fun invoke(): SingleEventLiveData<Pair<String, String?>> =
        SingleEventLiveData()
}
