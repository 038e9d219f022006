/*
 * Calls the wrapped producer on every invocation, so the owner is not cached here.
 */
package jp.co.solvodor.ui.screen.menu

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
