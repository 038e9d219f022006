/*
 * Picks the ViewModel factory for a lazily resolved owner, so the owner is looked up only when a
 * factory is requested.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * どこかのClass（Activity又はFragment）のViewModelFactoryを使うためのFactoryを取り出す
 */
class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner without a default factory falls back to this fragment's own default factory, not
     * the activity's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
