/*
 * Resolves creation extras in three steps: a non-null producer result, then the owner's default
 * extras if it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = producer?.invoke()
        if (factoryPromise != null)
            return factoryPromise

        // Reading owner.value creates the owner on first use, and later calls reuse that same
        // instance.
        val storeOwner = owner.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
