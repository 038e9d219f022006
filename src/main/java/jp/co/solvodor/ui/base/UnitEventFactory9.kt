/*
 * Returns a separate, newly made SingleEventLiveData of Unit every time it runs.
 */
package jp.co.solvodor.ui.base

import jp.co.solvodor.utils.SingleEventLiveData

private object UnitEventFactory9 : () -> SingleEventLiveData<Unit> {
    override fun invoke(): SingleEventLiveData<Unit> =
        SingleEventLiveData()
}
