/*
 * Supplies CreationExtras for creating a ViewModel, using the passed provider when there is one
 * and otherwise the host activity's default extras.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ActivityのCreationExtrasを提供
 */
class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
