/*
 * Seek bar listener that drives a MediaControllerView and adds handling for live streams. Each
 * user move turns progress into a position and updates the owner. Drag start keeps the controller
 * shown, marks the user as seeking, drops pending handler messages of what 2 and disables the
 * controls. Release snaps near-edge progress, seeks, and posts handler message 3 after 500 ms.
 */
package jp.co.solvodor.ui.widgets.video

import android.widget.SeekBar
import logging.Logger2

class LiveSeekBarListener(
    private val owner: MediaControllerView)
    : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return
        }

        val position: Int = owner.toPosition(progress)

        if (owner.isLive) {
            owner.refreshLiveDuration()
            // For live streams the owner is given the distance back from the end, which is
            // duration minus the touched position.
            owner.setTimeSeekLive(owner.duration - position)
        }

        owner.updatePosition(position)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        owner.show(3600000)

        owner.userSeeking = true
        owner.handler.removeMessages(2)
        owner.setControlsEnabled(false)
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        owner.onStopTrackingTouchListener?.invoke()

        Logger2.debug("Seek bar progress ${bar.progress} with max ${bar.max}")
        var newProgress = bar.progress
        try {
            if(!owner.isEdgeSnapDisabled()){
                // 両端付近の位置は先頭・末尾に寄せる
                val f = bar.progress / bar.max.toFloat()
                Logger2.debug("onStopTrackingTouch percent $f")

                // Example: progress 14 of max 1000 is 1.4%, so it snaps to 0; 990 of 1000 is 99%,
                // so it snaps to 1000.
                if(f <= 0.015){
                    newProgress = 0
                }else if(f >= 0.985){
                    newProgress = bar.max
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if(owner.isLive){
            owner.refreshLiveDuration()
            owner.setTimeSeekLive(owner.duration - newProgress)
            // For live streams the seek target is offset by the owner's time from start to live.
            owner.seekTo(newProgress + owner.getTimeFromStartToLive())
        }else{
            owner.seekTo(newProgress)
        }

        // REVERSE_TOUCH_BUTTON
        val msg = owner.handler.obtainMessage(3)

        owner.handler.removeMessages(3)
        owner.handler.sendMessageDelayed(msg, 500)
    }
}
