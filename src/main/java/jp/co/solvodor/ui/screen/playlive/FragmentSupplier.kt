/*
 * Lambda that always returns the fragment it was built with.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.fragment.app.Fragment

/**
 * 各Fragment型を提供するラムダ
 */
class FragmentSupplier(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment = fragment
}
