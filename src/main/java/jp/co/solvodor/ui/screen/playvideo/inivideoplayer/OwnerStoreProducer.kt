/*
 * Returns the view model store of the lazily resolved owner, creating that owner on the first
 * call.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
