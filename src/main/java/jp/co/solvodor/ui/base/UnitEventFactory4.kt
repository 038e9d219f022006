/*
 * Returns a newly created SingleEventLiveData of Unit whenever the object is invoked.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object UnitEventFactory4 : () -> SingleEventLiveData<Unit> {
    override fun invoke(): SingleEventLiveData<Unit> =
        SingleEventLiveData()
}
