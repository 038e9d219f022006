/*
 * Produces creation extras by trying the optional producer first, then the lazily resolved owner's
 * defaults, and finally empty extras.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // The owner is resolved only after the producer yields nothing.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Used for owners that have no default factory.
            CreationExtras.Empty
        }
    }
}
