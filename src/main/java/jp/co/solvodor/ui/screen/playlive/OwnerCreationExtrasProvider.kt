/*
 * Resolves CreationExtras for a ViewModel scoped to a lazily resolved owner, which may be an
 * activity or a fragment.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * どこかのClass（Activity又はFragment）のViewModelFactoryを使うためのExtrasを取り出す。
 */
class OwnerCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The explicit provider comes first, then the owner's default extras when the owner has a
     * default factory, and otherwise CreationExtras.Empty. The owner is resolved only when the
     * provider is absent.
     */
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
