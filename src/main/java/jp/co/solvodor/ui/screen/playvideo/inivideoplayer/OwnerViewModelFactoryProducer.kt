/*
 * Picks the factory for view models stored in the given owner by reading the owner's default
 * factory when it offers one.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        val factory = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // When the owner does not implement HasDefaultViewModelProviderFactory, the fragment's own
        // default factory is used instead, so a factory is always returned.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
