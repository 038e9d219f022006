package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStore] from the lazily produced [ViewModelStoreOwner].
 */
class OwnerStoreProvider<T>(
    private val owner: Lazy<T>,
) : () -> ViewModelStore where T : ViewModelStoreOwner {
    /**
     * Forces the lazy owner on the first call, and later calls reuse the same owner.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
