/*
 * Provides a shared zero-argument function object whose invocation does nothing.
 */
package jp.co.solvodor.ui.widgets.video

/** No-op action. */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
