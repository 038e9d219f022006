/*
 * Supplies ViewModel creation extras from the given producer, else from the hosting activity's
 * defaults.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A producer that returns null also triggers the activity fallback.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
