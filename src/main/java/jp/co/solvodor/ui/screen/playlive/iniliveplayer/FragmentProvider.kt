/*
 * Function that always returns the fragment captured at construction.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
