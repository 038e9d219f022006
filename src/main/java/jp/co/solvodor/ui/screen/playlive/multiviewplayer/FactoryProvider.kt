package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel factory provider.
 *
 * Returns the default factory of the owner if it implements
 * [HasDefaultViewModelProviderFactory], otherwise the Fragment's own factory.
 */
class FactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Forces the lazy owner. Fragment's factory is used when the owner provides none.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
