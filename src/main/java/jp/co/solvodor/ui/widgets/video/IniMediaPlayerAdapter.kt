/*
 * Adapts a MediaPlayer to VideoController.PlayerControl by forwarding each call and catching any
 * Throwable. A failure is logged with the method name and the error. The query methods then fall
 * back to 0, or to false for isPlaying, so no player exception reaches the caller.
 */
package jp.co.solvodor.ui.widgets.video

import com.lantalia.media.MediaPlayer
import logging.Logger2

class IniMediaPlayerAdapter(
    private val iniMediaPlayer: MediaPlayer
) : VideoController.PlayerControl {
    override fun start() {
        try { iniMediaPlayer.start() } catch (e: Throwable) { Logger2.error("start ${e}") }
    }

    override fun getLiveDuration(): Int {
        // Live duration is taken from the buffered position, not from getDuration; on failure it
        // reads as 0.
        return try { iniMediaPlayer.getBufferedPosition() }
        catch (e: Throwable) { Logger2.error("getLiveDuration ${e}") ; 0}
    }

    override fun release() {
        try { iniMediaPlayer.release() } catch (e: Throwable) { Logger2.error("release ${e}") }
    }

    override fun isPlaying(): Boolean {
        return try { iniMediaPlayer.isPlaying() } catch (e: Throwable) { Logger2.error("isPlaying ${e}") ; false }
    }

    override fun reset() {
        try { iniMediaPlayer.reset() } catch (e: Throwable) { Logger2.error("reset ${e}") }
    }

    override fun getDuration(): Int {
        return try { iniMediaPlayer.getDuration() } catch (e: Throwable) { Logger2.error("getDuration ${e}") ; 0 }
    }

    override fun seekTo(i: Int) {
        try { iniMediaPlayer.seekTo(i) } catch (e: Throwable) { Logger2.error("seekTo ${e}") }
    }

    override fun getCurrentPosition(): Int {
        return try { iniMediaPlayer.getCurrentPosition() } catch (e: Throwable) { Logger2.error("getCurrentPosition ${e}"); 0 }
    }

    override fun pause() {
        try { iniMediaPlayer.pause() } catch (e: Throwable) { Logger2.error("pause ${e}") }
    }
}
