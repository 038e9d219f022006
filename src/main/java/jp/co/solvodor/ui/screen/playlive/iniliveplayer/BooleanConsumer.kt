/*
 * Boolean callback that ignores its argument, usable wherever a listener is required.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

internal object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { /* no-op */
    }
}
