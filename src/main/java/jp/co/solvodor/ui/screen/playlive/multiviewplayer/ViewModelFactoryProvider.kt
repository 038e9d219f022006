package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel factory provider for ViewModel creation.
 *
 * Resolves the [ViewModelProvider.Factory] from the owner if it implements
 * [HasDefaultViewModelProviderFactory], otherwise from the Fragment itself.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value forces the lazy owner. A fragment factory is used when the owner has no
     * default factory.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
