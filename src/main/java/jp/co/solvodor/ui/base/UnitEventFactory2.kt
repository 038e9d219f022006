/*
 * Invoking this object builds a fresh SingleEventLiveData of Unit for plain signals.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object UnitEventFactory2 : () -> SingleEventLiveData<Unit> {
    override fun invoke(): SingleEventLiveData<Unit> =
        SingleEventLiveData()
}
