package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import androidx.fragment.app.Fragment

/**
 * Provides the owning [Fragment] for ViewModel creation inside a Fragment.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment passed at construction.
     */
    override fun invoke(): Fragment = fragment
}
