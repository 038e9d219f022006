/*
 * Supplies the hosting activity's view model store, so view models obtained through it are scoped
 * to the activity rather than to the fragment.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
