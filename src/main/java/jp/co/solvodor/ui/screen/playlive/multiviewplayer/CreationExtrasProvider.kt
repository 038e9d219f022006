package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras provider for ViewModel creation.
 *
 * Returns the extras from the caller-provided producer if available,
 * otherwise falls back to the owner's default creation extras.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The fallback applies only when no producer was passed; a producer's result is never
     * replaced.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without a default factory get empty extras.
                    CreationExtras.Empty
                }
            }
}
