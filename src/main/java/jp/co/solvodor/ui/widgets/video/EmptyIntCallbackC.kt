/*
 * Private no-op (Int) -> Unit callback that ignores its argument; file-private.
 */
package jp.co.solvodor.ui.widgets.video

private object EmptyIntCallbackC : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
