/*
 * Frame layout that inflates the cast media controller layout and wires up its Cast route button
 * and its pause button. It also lets callers show or hide the live label and the cast button.
 * Construction runs initView, which finds the child views and then applies the cast style. The
 * route button must be found first, because applyCastStyle only acts on a non-null castButton.
 * Clicks on the pause button go to the listener last set through setOnPlayListener; with none set,
 * a click does nothing.
 */
package jp.co.solvodor.ui.widgets.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import jp.co.solvodor.ResourceIds
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

/**
 * Chromecast用のコントローラーView
 * View for Chromecast Controller
 */
class CastControlView : FrameLayout {
    private var castButton: MediaRouteButton? = null
    private var liveLabel: AppCompatTextView? = null

    // ボタン押下時のコールバック
    // Callback function at button click
    private var onPlayListener: (() -> Unit)? = null

    /**
     * Only a Context constructor exists, so this view is built in code rather than inflated from
     * XML with attributes.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Chromecast用フレームワークのViewセットアップ
     * Setup Chromecast framework view
     */
    private fun applyCastStyle() {
        val mediaRouteTheme = ContextThemeWrapper(context, R.style.Theme_MediaRouter)
        val styleAttrs = mediaRouteTheme.obtainStyledAttributes(
            null,
            ResourceIds.mediaRouteButtonAttrs,
            R.attr.mediaRouteButtonStyle,
            0
        )
        // Reads the attribute at index 2 of ResourceIds.mediaRouteButtonAttrs; if it is unset, the
        // drawable is null and no tint is applied.
        val mediaRouteButtonDrawable: Drawable? = styleAttrs.getDrawable(2)
        // The TypedArray is recycled only after the drawable has been read from it.
        styleAttrs.recycle()
        mediaRouteButtonDrawable?.let {
            DrawableCompat.setTint(
                it, ResourcesCompat.getColor(
                    resources, R.color.white, null
                )
            )
        }
        castButton?.setRemoteIndicatorDrawable(mediaRouteButtonDrawable)
        // Hands the button to the Cast framework so it can list and select routes.
        castButton?.let { CastButtonFactory.setUpMediaRouteButton(context, it) }
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.layout_cast_media_controller, this, true)
        castButton = v.findViewById(R.id.buttonCast)
        val closeBtn: AppCompatImageView? = v.findViewById(R.id.mediaControllerPause)
        closeBtn?.setClickSafe(this::onPauseClicked)
        liveLabel = v.findViewById(R.id.textLive)
        applyCastStyle()
    }

    private fun onPauseClicked(v: View) {
        onPlayListener?.invoke()
    }


    fun setIsLive(isLive: Boolean) {
        liveLabel?.visibility = if (isLive) View.VISIBLE else View.GONE
    }

    fun setOnPlayListener(onPlayListener: () -> Unit) {
        this.onPlayListener = onPlayListener
    }

    fun setShowBtnCast(show: Boolean) {
        castButton?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
