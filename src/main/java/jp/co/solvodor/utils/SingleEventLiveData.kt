/*
 * LiveData that delivers each set value once. setValue marks the value pending, and the observer
 * wrapper forwards it only while that mark is still set, clearing it on delivery.
 */
package jp.co.solvodor.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

typealias Event<T> = SingleEventLiveData<T>

class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    fun clear() {
        this.value = null
    }

    // Callers fire a value-less event under these names too.
    fun call() = clear()
    fun trigger() = clear()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first one to run receives the value.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
