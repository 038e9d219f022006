/*
 * Resolves the default ViewModel factory of the fragment's activity at call time; requireActivity
 * fails while the fragment is detached.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
