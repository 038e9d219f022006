/*
 * Lets callers that expect a (Menu) -> Unit function pass this object while the fragment owns the
 * click handling.
 */
package jp.co.solvodor.ui.screen.menu

import jp.co.solvodor.data.model.Menu

/**
 * Forwards menu item clicks to `MainAppMenuFragment.onClickItemMenu`.
 */
internal class MenuItemClickHandler(private val fragment: MainAppMenuFragment) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        fragment.onClickItemMenu(menu)
    }
}
