/*
 * Private no-op () -> Unit callback, visible only inside this file.
 */
package jp.co.solvodor.ui.widgets.video

private object EmptyCallbackW : () -> Unit {
    override fun invoke() {}
}
