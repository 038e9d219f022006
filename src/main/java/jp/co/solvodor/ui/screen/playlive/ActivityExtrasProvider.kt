/*
 * Returns CreationExtras from the optional provider, or from the host activity's defaults when no
 * provider was given.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activityからextrasを提供
 */
class ActivityExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment : Fragment
) : () -> CreationExtras {
    /**
     * This fails when called before the fragment is attached, because requireActivity throws in
     * that case.
     */
    override fun invoke(): CreationExtras =
        (extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
