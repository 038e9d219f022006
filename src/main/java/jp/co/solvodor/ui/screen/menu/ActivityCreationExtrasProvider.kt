/*
 * Yields creation extras from the given producer, falling back to the host activity's defaults.
 */
package jp.co.solvodor.ui.screen.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = when (val extras = extrasProducer?.invoke()) {
        // requireActivity throws if the fragment is detached when this runs.
        null -> fragment.requireActivity().defaultViewModelCreationExtras

        else -> extras
    }
}
