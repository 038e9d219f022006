/*
 * Callback that refreshes the fragment's orientation listener state and then clears its
 * error-dialog-shown flag.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

internal class PlaybackResetAction(private val fragment: VideoPlayerFragment) :
    (() -> Unit) {

    override fun invoke() {
        fragment.updateOrientationListenerState()
        fragment.errorDialogShown = false
    }
}
