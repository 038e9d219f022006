/*
 * Supplies view model creation extras, using the caller's optional producer first and falling back
 * to the hosting activity's default extras.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = producer?.invoke()
        // A missing producer and a producer that returns null both fall through, and
        // requireActivity throws if the fragment has no activity.
        if (factoryPromise != null)
            return factoryPromise

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
