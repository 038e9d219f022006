/*
 * Returns the same wrapped fragment on every call, as a producer function.
 */
package jp.co.solvodor.ui.screen.menu

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
