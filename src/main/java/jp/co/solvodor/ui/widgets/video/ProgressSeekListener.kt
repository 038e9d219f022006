/*
 * Seek bar listener for a VideoController. User moves update the shown time. In landscape the raw
 * progress is used; in portrait the offset from the bar's middle is scaled by 10/9 and clamped to
 * 0..max. Drag start keeps the controller shown, marks seeking, stops SHOW_PROGRESS messages and
 * disables the controls. Release seeks through setSeek and posts REVERSE_TOUCH_BUTTON again after
 * 500 ms.
 */
package jp.co.solvodor.ui.widgets.video

import android.widget.SeekBar
import logging.Logger2

/**
 * シークバー操作の制御ロジック。
 * パネル横ではユーザー指定位置でシーク。
 * パネル縦では1.1倍のスピードでシーク。
 * Seekbar behavior depends on landscape/portrait
 *
 * @property videoView 動画コントローラ
 */
class ProgressSeekListener(private val videoView: VideoController) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to the progress bar's
            // position.
            return
        }
        if (videoView.isLandscape) {
            // landscapeでは通常処理
            // シーク時間・表示
            videoView.updateTimeProgress(progress)
        } else {
            // portraitではシーク操作時間をx1.1倍速とする
            val maxProgress = seekBar.max // Progressの最大值 THE MAXIMUM VALUE OF PROGRESS
            val origProgress = maxProgress / 2F
            // Example: with max 1000 the middle is 500, so progress 800 gives 500 + 300*10/9 =
            // 833, and progress 50 gives 500 - 500 = 0. Results past either end are clamped below.
            val newProgress = ((origProgress + (progress - origProgress) * 10 / 9)).toInt()
            val newPosition = when {
                newProgress < 0 -> 0
                newProgress > maxProgress -> maxProgress
                else -> newProgress
            }
            Logger2.debug("onProgressChanged progress $progress, newProgress $newProgress, newPosition $newPosition")

            // シーク時間・表示
            // SEEK TIME



            videoView.updateTimeProgress(newPosition)
        }
    }

    override fun onStartTrackingTouch(seekBarView: SeekBar) {
        Logger2.debug("onStartTrackingTouch")
        videoView.showController(3600000)
        videoView.isSeeking = true
        videoView.controllerHandler.removeMessages(VideoController.ControllerMessage.SHOW_PROGRESS.value)
        videoView.setControlsEnabled(false)
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        videoView.onStopTrackingTouchListener.invoke()
        Logger2.debug("onStopTrackingTouch progress ${bar.progress}, max ${bar.max}")
        var newProgress = bar.progress

        // The seek uses bar.progress as it is, not the scaled portrait position shown while
        // dragging.
        videoView.setSeek(newProgress)
        // 遅めにリバースタッチを解除する
        // REMOVE REVERSE TOUCH AFTER A DELAY
        videoView.controllerHandler.removeMessages(VideoController.ControllerMessage.REVERSE_TOUCH_BUTTON.value)
        videoView.controllerHandler.sendEmptyMessageDelayed(VideoController.ControllerMessage.REVERSE_TOUCH_BUTTON.value, 500)
    }
}
