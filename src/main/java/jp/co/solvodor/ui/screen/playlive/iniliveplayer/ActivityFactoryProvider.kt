/*
 * Returns the hosting activity's default ViewModel factory, read fresh on every invocation rather
 * than captured at construction.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
