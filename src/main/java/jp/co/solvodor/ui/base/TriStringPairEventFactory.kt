/*
 * Produces a new SingleEventLiveData whose value is a String paired with a pair of Strings.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object TriStringPairEventFactory : () -> SingleEventLiveData<Pair<String, Pair<String, String>>> {
    override fun invoke(): SingleEventLiveData<Pair<String, Pair<String, String>>> =
        SingleEventLiveData()
}
