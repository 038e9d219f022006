package jp.co.solvodor.ui.widgets.video

import com.lantalia.media.multi.f_2

/**
 * INIMVプレイヤー用カスタムController。
 *
 */
class InimvPlaybackControl(
    private val inimvPlayer: f_2
) : MediaControllerView.MediaPlayerControl {
    /**
     * Player exceptions never propagate. Position and duration read -1 on failure and isPlaying
     * reads false; commands fail silently.
     */
    override fun getCurrentPosition(): Int {
        return try { inimvPlayer.H().toInt() } catch (e: Exception) { -1 }
    }

    override fun getDuration(): Int {
        return try { inimvPlayer.I().toInt() } catch (e: Exception) { -1 }
    }

    override fun isPlaying(): Boolean {
        return try { inimvPlayer.K() } catch (e: Exception) { false }
    }

    override fun pause() {
        try { inimvPlayer.N() } catch (e: Exception) { }
    }

    override fun seekTo(i: Int) {
        try { inimvPlayer.Q(i) } catch (e: Exception) { }
    }

    override fun start() {
        try { inimvPlayer.U() } catch (e: Exception) { }
    }
}
