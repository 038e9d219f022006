/*
 * Calls the producer and casts its result to a ViewModelStoreOwner, so a result of any other type
 * throws ClassCastException.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val producer: () -> Any) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer() as ViewModelStoreOwner
    }
}
