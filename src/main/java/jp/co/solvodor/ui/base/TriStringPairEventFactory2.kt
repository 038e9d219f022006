/*
 * Each invocation returns a fresh SingleEventLiveData carrying a String alongside a nested pair of
 * Strings.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object TriStringPairEventFactory2 : () -> SingleEventLiveData<Pair<String, Pair<String, String>>> {
    override fun invoke(): SingleEventLiveData<Pair<String, Pair<String, String>>> =
        SingleEventLiveData()
}
