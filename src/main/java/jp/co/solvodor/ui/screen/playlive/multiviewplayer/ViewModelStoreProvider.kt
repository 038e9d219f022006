package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel store provider for [by viewModels()] delegation.
 *
 * Resolves the [ViewModelStore] of the lazily produced [ViewModelStoreOwner].
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner on the first call, and later calls reuse that
     * owner.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
