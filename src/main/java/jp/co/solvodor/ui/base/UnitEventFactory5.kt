/*
 * Every invocation constructs its own SingleEventLiveData of Unit for payload-free events.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object UnitEventFactory5 : () -> SingleEventLiveData<Unit> {
    override fun invoke(): SingleEventLiveData<Unit> =
        SingleEventLiveData()
}
