/*
 * Frame layout that inflates the portrait error controller layout and sends clicks on its pause
 * button to the listener set through setOnPlayListener. With no listener set, a click does
 * nothing. Only a Context constructor exists, so the view is created in code.
 */
package jp.co.solvodor.ui.widgets.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

/**
 * ポートレートモード時、エラー発生時に表示される動画コントローラ。
 * Controller view shown on error in portrait mode.
 *
 */
class PortraitErrorControllerView : FrameLayout {

    // ボタン押下時のコールバック
    // Callback function at button click
    private var onPlayListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.layout_media_controller_portrait_error, this, true)
        val pauseBtn: AppCompatImageView? = v.findViewById(R.id.mediaControllerPause)
        // The listener is read when the click happens, so setting it after construction still
        // takes effect.
        pauseBtn?.setClickSafe(this::onPauseClicked)
    }

    private fun onPauseClicked(v: View) {
        onPlayListener?.invoke()
    }


    fun setOnPlayListener(onPlayListener: () -> Unit) {
        this.onPlayListener = onPlayListener
    }
}
