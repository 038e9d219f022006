/*
 * Wraps the fragment's orientationHelper.enable() call as a callback that can be passed as a plain
 * function.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

/**
 * Re-enables the fragment's orientation listener.
 */
internal class OrientationEnableAction(private val fragment: MultiViewPlayerFragment) : () -> Unit {
    override fun invoke() { fragment.orientationHelper.enable() }
}
