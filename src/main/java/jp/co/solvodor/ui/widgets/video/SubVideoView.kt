/*
 * Hosts a MultiVideoView as a full-size child of a transparent RelativeLayout and turns taps on
 * the container into VideoSubListener callbacks that carry subIndex. attachPlayerView is the entry
 * point. It clears earlier children, takes the player away from any previous parent, records the
 * video size and aspect ratio, resets the player's transforms and adds it with MATCH_PARENT layout
 * params. onClick reads the disableTouch, enableResizeScreen and disableZoomAndChangeMovie flags
 * when a click arrives, so callers may toggle them at any time. Until setVideoSubListener is
 * called, clicks reach no one.
 */
package jp.co.solvodor.ui.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.lantalia.media.multi.MultiVideoView
import jp.co.solvodor.utils.setClickSafe
import logging.Logger2

@SuppressLint("ViewConstructor")
/**
 * Container that hosts a player view for a sub video and forwards click events
 * to a [VideoSubListener].
 */
class SubVideoView(
    context: Context,
    val subIndex: Int
) : RelativeLayout(context), View.OnClickListener {

    interface VideoSubListener {
        fun onVideoTapped(index: Int)
        fun onExpandRequested(view: SubVideoView, index: Int)
        fun onResizeRequested()
    }

    /**
     * Compared by identity in onClick; while it stays null, only taps on the container itself are
     * handled.
     */
    private var expandButton: ImageButton? = null

    private var videoWidth = 0f
    private var videoHeight = 0f

    private var viewId: String = ""
    /**
     * Holds -1 until attachPlayerView computes the width-to-height ratio.
     */
    private var videoScale: Float = -1f

    var playerView: MultiVideoView? = null

    /**
     * Screen size in pixels, read once from display metrics at construction.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var videoSubListener: VideoSubListener? = null
    var disableTouch = false
    var bringToFront = true
    var disableZoomAndChangeMovie = false
    var enableResizeScreen = true

    init {
        val displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels

        setBackgroundColor(Color.TRANSPARENT)
        // Registers this view as its own click handler, so onClick sees taps on the container with
        // view === this.
        this.setClickSafe(this)

        initViews(context)
    }

    private fun initViews(context: Context) {
    }

    fun setVideoSubListener(videoSubListener: VideoSubListener) {
        this.videoSubListener = videoSubListener
    }

    fun attachPlayerView(view: MultiVideoView, width: Int, height: Int) {
        // Clearing first keeps exactly one player child, even when the same player is attached
        // again.
        removeAllViews()

        (view.parent as? ViewGroup)?.removeView(view)

        playerView = view

        viewId = view.viewId

        // The player's reported size is used first; only when both dimensions are zero do the
        // caller's values apply, e.g. a 0x0 player with width 640 and height 360 is recorded as
        // 640x360.
        videoWidth = playerView?.videoWidth?.toFloat() ?: 0f
        videoHeight = playerView?.videoHeight?.toFloat() ?: 0f

        if (videoWidth == 0f && videoHeight == 0f) {
            videoWidth = width.toFloat()
            videoHeight = height.toFloat()
        }

        // Width over height, e.g. 1920x1080 gives about 1.78.
        videoScale = videoWidth / videoHeight

        // Clears any rotation or scale left on the player so it fills this container
        // untransformed.
        playerView?.rotation = 0f
        playerView?.scaleX = 1f;
        playerView?.scaleY = 1f;

        playerView?.let {
            val layParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(it, layParams)
        }

        Logger2.i("START ID[${view.viewId}]-----------------")
        Logger2.i("Video($videoWidth, $videoHeight)")
        Logger2.i("Initialized($width, $height)")
        Logger2.i("Scale: $videoScale")
        Logger2.i("END ------------------------------------------")
    }

    override fun onClick(view: View) {
        // The expand request is suppressed while disableZoomAndChangeMovie is set.
        if (view === expandButton && !disableZoomAndChangeMovie) {
            videoSubListener?.onExpandRequested(this, subIndex)
        } else if (view === this) {
            if (!disableTouch) {
                videoSubListener?.onVideoTapped(subIndex)
            }
            if (enableResizeScreen) {
                videoSubListener?.onResizeRequested()
            }
        }
    }
}
