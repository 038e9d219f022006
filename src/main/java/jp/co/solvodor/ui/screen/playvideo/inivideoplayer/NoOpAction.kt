/*
 * Stateless no-argument callback that does nothing when invoked.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

internal object NoOpAction : (() -> Unit) { override fun invoke(): Unit {} }
