/*
 * Creates a plain MutableLiveData of String, unlike the single-event factories beside it.
 */
package jp.co.solvodor.ui.base

import androidx.lifecycle.MutableLiveData

private object StringLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> =
        MutableLiveData()
}
