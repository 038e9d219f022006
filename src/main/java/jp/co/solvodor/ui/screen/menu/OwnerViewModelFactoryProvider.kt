/*
 * Chooses the view model factory for an owner-scoped view model, preferring the owner's default
 * factory and falling back to the fragment's own.
 */
package jp.co.solvodor.ui.screen.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy here runs the owner producer on the first invocation.
     */
    override fun invoke(): ViewModelProvider.Factory =
        when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelProviderFactory
            }

            else -> {
                fragment.defaultViewModelProviderFactory
            }
        }
}
