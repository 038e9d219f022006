/*
 * Chooses the view model factory for a lookup scoped to an owner: the owner's default factory if
 * it has one, otherwise the fragment's default factory.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        val factory = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment's factory instead of failing.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
