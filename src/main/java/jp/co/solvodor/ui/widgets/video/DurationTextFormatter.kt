/*
 * Function object that returns the player's duration, formatted by the player's own formatTime.
 */
package jp.co.solvodor.ui.widgets.video

class DurationTextFormatter(private val player: VideoController): () -> String {
    override fun invoke(): String {
        return player.formatTime(player.durationMillis)
    }
}
