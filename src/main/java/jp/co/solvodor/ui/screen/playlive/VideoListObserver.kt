/*
 * Observer that passes every emitted video list to the VideoListAdapter, replacing what it shows.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.screen.video.VideoListAdapter

/**
 * ビデオ一覧の変化を画面に反映
 */
class VideoListObserver(private val adapter: VideoListAdapter) : (List<Video>) -> Unit {
    override fun invoke(list: List<Video>) {
        adapter.submitList(list)
    }
}
