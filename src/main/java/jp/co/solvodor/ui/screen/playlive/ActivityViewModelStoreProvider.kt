/*
 * Gives the activity's ViewModelStore, so ViewModels stored in it are shared across the activity's
 * fragments and live as long as the activity.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity下のstoreを用いる。
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
