/*
 * Produces a fresh SingleEventLiveData of Unit on each call to invoke.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object UnitEventFactory6 : () -> SingleEventLiveData<Unit> {
    override fun invoke(): SingleEventLiveData<Unit> =
        SingleEventLiveData()
}
