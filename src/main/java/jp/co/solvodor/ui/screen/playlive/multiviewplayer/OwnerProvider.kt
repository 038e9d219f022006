package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] produced by the given owner producer.
 */
class OwnerProvider<T>(private val provider: () -> T) : () -> ViewModelStoreOwner where T : ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; the result is not cached.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
