/*
 * Hands out the host activity's default ViewModelProvider.Factory, so ViewModels are built with
 * the activity's factory.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Activityのデフォルトのファクトリーを提供
 */
class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Call only while the fragment is attached, or requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
