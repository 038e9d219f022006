/*
 * Supplies creation extras from the optional producer if it returns non-null, else the owner's
 * defaults when it has a default factory, else CreationExtras.Empty.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = producer?.invoke()
        if (factoryPromise != null)
            return factoryPromise

        // The Lazy owner is read only when the producer gives nothing, so the owner is not created
        // in that case.
        val storeOwner = owner.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
