/*
 * Private no-op (Boolean) -> Unit callback, visible only inside this file.
 */
package jp.co.solvodor.ui.widgets.video

private object EmptyBooleanCallbackE : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
