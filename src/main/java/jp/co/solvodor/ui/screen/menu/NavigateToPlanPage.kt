package jp.co.solvodor.ui.screen.menu

import jp.co.solvodor.ui.base.findNavControllerOrNull

/**
 * Navigates to the subscription screen when a nav controller is available.
 */
internal class NavigateToPlanPage(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavControllerOrNull()?.apply {
            // Both arguments are positional booleans of toSubscription, so swapping them changes
            // the destination's flags.
            navigate(MenuFragmentDirections.toSubscription(true, false))
        }
    }
}
