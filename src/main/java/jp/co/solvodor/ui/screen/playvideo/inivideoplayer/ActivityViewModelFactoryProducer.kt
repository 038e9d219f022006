/*
 * Supplies the hosting activity's default view model factory, read only when invoked, so the
 * fragment must be attached to an activity by then.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
