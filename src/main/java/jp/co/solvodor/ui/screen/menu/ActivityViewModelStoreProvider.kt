/*
 * Returns the host activity's view model store at each call, and throws if the fragment is
 * detached.
 */
package jp.co.solvodor.ui.screen.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
