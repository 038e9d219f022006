/*
 * Adapts a MultiPlayer to MediaControllerView.MediaPlayerControl, converting its Long positions to
 * Int and seek targets back to Long. Exceptions are swallowed without logging. Position and
 * duration then report -1, and isPlaying reports false.
 */
package jp.co.solvodor.ui.widgets.video

import com.lantalia.media.multi.MultiPlayer

/**
 * INIMVプレイヤー用カスタムController。
 *
 */
class InimvPlaybackControl(
    private val inimvPlayer: MultiPlayer
) : MediaControllerView.MediaPlayerControl {
    override fun getCurrentPosition(): Int {
        // Converting Long to Int keeps only the low 32 bits, so very large values wrap around.
        return try { inimvPlayer.getCurrentPosition().toInt() } catch (e: Exception) { -1 }
    }

    override fun getDuration(): Int {
        return try { inimvPlayer.getDuration().toInt() } catch (e: Exception) { -1 }
    }

    override fun isPlaying(): Boolean {
        return try { inimvPlayer.isPlaying() } catch (e: Exception) { false }
    }

    override fun pause() {
        try { inimvPlayer.pause() } catch (e: Exception) { }
    }

    override fun seekTo(i: Int) {
        try { inimvPlayer.seekTo(i.toLong()) } catch (e: Exception) { }
    }

    override fun start() {
        try { inimvPlayer.start() } catch (e: Exception) { }
    }
}
