/*
 * Forwards to the wrapped owner supplier on every call, without caching the result.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke()
}
