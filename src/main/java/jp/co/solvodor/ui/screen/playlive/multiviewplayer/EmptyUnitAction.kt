/*
 * A shared callback that does nothing when invoked.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

/**
 * Empty () -> Unit action.
 */
internal object EmptyUnitAction : () -> Unit {
    override fun invoke() { }
}
