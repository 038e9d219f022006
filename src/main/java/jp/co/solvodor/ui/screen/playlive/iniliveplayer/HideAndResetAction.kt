/*
 * Callback that re-evaluates the fragment's orientation listener, then marks no error as shown.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

internal class HideAndResetAction(
    private val fragment: LivePlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateOrientationListener()
        fragment.errorShown = false
    }
}
