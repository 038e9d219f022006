/*
 * Exposes the store of a lazily obtained ViewModelStoreOwner, read on each call.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOfOwner(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
