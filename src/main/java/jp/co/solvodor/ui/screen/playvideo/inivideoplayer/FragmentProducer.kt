/*
 * Returns the same fragment instance it was built with on every call.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
