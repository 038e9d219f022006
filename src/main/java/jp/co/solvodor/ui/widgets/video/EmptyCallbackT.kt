/*
 * Private no-op () -> Unit callback, visible only inside this file.
 */
package jp.co.solvodor.ui.widgets.video

private object EmptyCallbackT : () -> Unit {
    override fun invoke() {}
}
