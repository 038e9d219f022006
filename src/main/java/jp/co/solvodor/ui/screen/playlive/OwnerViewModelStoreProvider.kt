/*
 * Returns the lazily resolved owner's ViewModelStore, and the Lazy is evaluated on the first call.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ownerのviewModelStoreを提供する
 */
class OwnerViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
