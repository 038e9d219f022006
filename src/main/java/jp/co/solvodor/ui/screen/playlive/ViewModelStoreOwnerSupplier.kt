/*
 * Wraps a supplier lambda, so the ViewModelStoreOwner is chosen again on each invoke call.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner = supplier()
}
