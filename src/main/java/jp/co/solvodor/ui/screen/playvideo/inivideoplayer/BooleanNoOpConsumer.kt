/*
 * Stateless callback that accepts a Boolean and ignores it.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

internal object BooleanNoOpConsumer : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
