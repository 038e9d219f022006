/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity and outlive the fragment.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activityのviewmodelstoreを提供
 */
class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
