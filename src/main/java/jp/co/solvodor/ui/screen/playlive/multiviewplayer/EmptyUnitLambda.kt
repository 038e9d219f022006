/*
 * A single shared instance whose invocation has no effect and returns Unit.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

/**
 * Empty () -> Unit callback.
 */
internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() { }
}
