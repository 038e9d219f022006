/*
 * Delegates each invocation to the given owner function and keeps no result between calls.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke()
}
