/*
 * Action that does nothing, for callers that require a callback.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
