package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel creation extras provider.
 *
 * Returns the creation extras supplied by the call site, or falls back to the
 * owner's default creation extras. See [CreationExtras] for details.
 */
class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A non-null producer always wins; owner defaults are consulted only without one.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners lacking a default factory yield empty extras.
                    CreationExtras.Empty
                }
            }
}
