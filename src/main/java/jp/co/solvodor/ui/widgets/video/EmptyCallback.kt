/*
 * Supplies a singleton () -> Unit whose invoke returns immediately with no side effects.
 */
package jp.co.solvodor.ui.widgets.video

/** No-op callback. */
internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
