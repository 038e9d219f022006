/*
 * Runs an on-screen control overlay for a video player: it inflates a PLAY, ERROR or CAST layout,
 * binds the buttons to a PlayerControl and to host callbacks, and keeps the seek bar, time text,
 * play/pause icon and live label in step with playback. For live streams it maps the player's
 * stream position onto a UI timeline by subtracting the LiveStreamTiming margin, and it adds the
 * margin back when seeking. A main-looper ControllerHandler runs the periodic progress refresh and
 * the auto-hide timeout, so showController and hideController schedule or cancel its messages.
 * setupPlayer stores display flags that bindPlayView applies again, so each freshly inflated
 * layout matches the current settings whichever of the two is called first.
 */
package jp.co.solvodor.ui.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import logging.Logger2
import java.util.Formatter
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LiveStreamTiming
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R
import kotlin.math.min

/**
 * As a FrameLayout it holds the one inflated controller layout that setPlayStatus last built, and
 * its own visibility is what isShowing and toggle treat as the shown state.
 */
class VideoController @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * Selects the layout that setPlayStatus inflates. ERROR and CAST are shown with no fade-out
     * timeout, while PLAY waits for input or showController.
     */
    enum class ViewState {
        PLAY,
        ERROR,
        CAST
    }

    /**
     * value is the Message.what code that ControllerHandler dispatches on.
     */
    enum class ControllerMessage(val value: Int) {
        FADE_OUT(1),
        SHOW_PROGRESS(2),
        REVERSE_TOUCH_BUTTON(3),
        PLAY_MOVIE(4)
    }

    /**
     * Positions and durations are handled as milliseconds by the arithmetic here. For live
     * streams, getCurrentPosition is read as a stream position that still includes the
     * LiveStreamTiming margin.
     */
    interface PlayerControl {
        fun start()
        fun pause()
        fun reset()
        fun release()
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(pos: Int)
        fun isPlaying(): Boolean
        fun getLiveDuration(): Int
    }

    /**
     * Receives this controller so the seek bar can call back into it; it is attached only when the
     * bound progress view is a SeekBar.
     */
    private val seekBarChangeListener = ProgressSeekListener(this)

    /**
     * Null until setupPlayer runs. Every read falls back to 0 or false, so before a player is
     * attached the position and duration read as 0.
     */
    private var player: PlayerControl? = null

    /**
     * Assigned only by bindPlayView, so they stay null until a PLAY layout has been bound. Every
     * use goes through ?., so a missing view just skips the update.
     */
    private var settingButton: AppCompatImageView? = null
    private var forward30Button: AppCompatImageView? = null
    private var rewind30Button: AppCompatImageView? = null
    private var forward10Button: AppCompatImageView? = null
    private var rewind10Button: AppCompatImageView? = null
    private var playPauseButton: AppCompatImageView? = null
    private var pipButton: AppCompatImageView? = null
    private var settingText: AppCompatTextView? = null
    private var resizeButton: AppCompatImageView? = null
    private var progressBar: ProgressBar? = null
    private var timeText: AppCompatTextView? = null

    /**
     * castButton and liveText are bound by both the PLAY and the CAST layouts; castPauseButton is
     * bound only by CAST and errorPauseButton only by ERROR.
     */
    private var castButton: MediaRouteButton? = null
    private var castPauseButton: AppCompatImageView? = null
    private var liveText: AppCompatTextView? = null
    private var errorPauseButton: AppCompatImageView? = null

    /**
     * Set by setLoading. While it is true the play/pause button is invisible, and the value is
     * passed to onShowController.
     */
    private var isLoading = false

    /**
     * While true, showController returns at once, so no overlay appears in picture-in-picture.
     */
    private var isPipMode = false
    /**
     * Taken from setPlayStatus. It hides the cast button, removes play/pause while playing live,
     * and makes bitrateType rather than bitrate2d feed the setting text.
     */
    private var isMultiView = false
    /**
     * Tracks the orientation of the last inflated layout. setPlayStatus compares it to decide
     * whether to re-inflate, and it picks the 12 or 10 variant of the live dot.
     */
    internal var isLandscape = false
    /**
     * These flags are kept so bindPlayView can apply them again to newly inflated views.
     */
    private var isShowCastButton = true
    private var isShowSeekBar = true
    private var isShowPipButton = false
    /**
     * Set by onPlayCompleted, so the next resume seeks to 0 and restarts. Any setSeek clears it.
     */
    private var isPlayCompleted = false

    /**
     * Null until the first setPlayStatus, so that first call always inflates a layout.
     */
    private var viewState: ViewState? = null
    private var bitrate2d: Bitrate2d? = null
    private var bitrateType: BitrateType? = null
    /**
     * Holds the first value given: setInitLivePosition ignores later values once one is set.
     */
    private var initLivePosition: LiveStreamTiming? = null
    /**
     * While true, the SHOW_PROGRESS loop stops rescheduling itself; setSeek sets it back to false.
     */
    internal var isSeeking = false
    private var isShowSettingButton = false

    private fun isLive() = playStatus == VideoPlayStatus.LIVE

    // region Callbacks

    var onStopTrackingTouchListener: () -> Unit = {}
    /**
     * Host hooks, each defaulting to a no-op, so the controller runs with none assigned. The seek
     * hooks fire after the seek and receive the step size in ms (10,000 or 30,000), not the new
     * position.
     */
    var onSeekForwardListener: (Int) -> Unit = {}
    var onResizeButtonListener: () -> Unit = {}
    var onChromeCastButtonListener: () -> Unit = {}
    var onPipButtonListener: () -> Unit = {}
    var onSettingButtonListener: () -> Unit = {}
    var onInitPlayerListener: () -> Unit = {}
    var castPlayListener: () -> Unit = {}
    var onSeekRewindListener: (Int) -> Unit = {}
    var onShowController: (Boolean) -> Unit = {}
    var onHideController: () -> Unit = {}
    var onSwipeDown: () -> Unit = {}
    var onControlPauseListener: () -> Unit = {}
    var onPauseListener: () -> Unit = {}
    var onControlPlayListener: () -> Unit = {}
    var onPlayListener: () -> Unit = {}

    // endregion

    private val SEEK_THRESHOLD = 8000

    // Duration text (e.g. "05:00") shown next to the position text. Computed on each access.
    private val durationText: String get() {
        val duration = durationMillis
        // Worked example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 1:02:05, while 300,000
        // ms gives 05:00.
        val seconds = (duration / 1000) % 60
        val minutes = (duration / 1000 / 60) % 60
        val hours = (duration / 1000 / 3600)

        return if (hours > 0) {
            Formatter().format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            Formatter().format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private val skip10s = 10 * 1000
    private val skip30s = 30 * 1000
    /**
     * thresholdMs lets a skip stay enabled when it is up to 50 ms short of the room it needs. For
     * example, at 9,960 ms a 10 s rewind is still allowed, because 9,960 ≥ 9,950.
     */
    private val thresholdMs = 50

    /**
     * Starts as OTHER, which isLive treats as not live, until setPlayStatus sets it.
     */
    private var playStatus: VideoPlayStatus = VideoPlayStatus.OTHER

    /**
     * Bound to the main looper, so its messages and postDelayed blocks touch views on the UI
     * thread.
     */
    internal val controllerHandler = ControllerHandler(this)

    init {
        // The view is made focusable so it receives the key events handled in dispatchKeyEvent.
        setupFocus()
    }

    @SuppressLint("CustomViewStyleable", "PrivateResource")
    private fun setupCastButton() {
        // Reads the media-route button style under the MediaRouter theme to get its remote
        // indicator drawable, tints it white, and installs it on castButton.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_MediaRouter)
        val mediaRouteButtonTypeArray = themedContext.obtainStyledAttributes(
            null, androidx.mediarouter.R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0
        )
        // Index 2 holds the drawable used as the remote indicator
        val drawable = mediaRouteButtonTypeArray.getDrawable(2)
        // The TypedArray is returned to the pool once the drawable has been read from it.
        mediaRouteButtonTypeArray.recycle()

        if (drawable != null) {
            DrawableCompat.setTint(
                drawable,
                ResourcesCompat.getColor(resources, R.color.white, null)
            )
        }

        //drawable is the cast icon when perform cast
        castButton?.setRemoteIndicatorDrawable(drawable)

        //Cast Button and action
        castButton?.let { CastButtonFactory.setUpMediaRouteButton(context, it) }
        castButton?.setClickSafe { onChromeCastButtonListener() }
    }

    /**
     * Only the first ACTION_DOWN of headset hook, media play/pause or space toggles playback and
     * moves focus to play/pause. Repeats and key-ups fall through to the general path below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Logger2.instance.log("dispatchKeyEvent ${event.keyCode}")
        val keyCode = event.keyCode
        if (event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                keyCode == KeyEvent.KEYCODE_SPACE)
        ) {
            showControllerIfPlaying()

            doPauseResume()

            playPauseButton?.requestFocus()
            return true
        }

        // STOP only pauses, since togglePlayback does nothing when already paused. Volume keys
        // pass through without revealing the controller. BACK and MENU hide a PLAY controller and
        // are consumed even when nothing was hidden.
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                togglePlayback(false)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_UP -> return super.dispatchKeyEvent(event)

            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_MENU -> {
                hidePlayState()
                return true
            }
        }

        // Any other key reveals the PLAY controller before normal dispatch continues.
        showControllerIfPlaying()
        return super.dispatchKeyEvent(event)
    }

    private fun setupFocus() {
        isFocusable = true
        isFocusableInTouchMode = true
        // Children are offered focus first, so the play/pause and retry buttons can take it
        // through requestFocus in the bind methods.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        requestFocus()
    }

    /**
     * Trackball motion only reveals the controller; returning false leaves the event unhandled.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        Logger2.instance.log("onTrackballEvent ${ev.action}")
        showControllerIfPlaying()

        return false
    }

    override fun setEnabled(enabled: Boolean) {
        // The progress bar follows the enabled state, so a disabled controller also blocks
        // dragging the seek bar.
        progressBar?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Reports a fixed class name to accessibility services instead of FrameLayout.
        event.className = "IniMediaController"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = "IniMediaController"
    }

    fun clearHandlerMessages() {
        // The null token removes every pending message and posted runnable, including the delayed
        // restart posted by doPauseResume.
        controllerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Records the status and the multi-view flag, then rebuilds the layout only when the
     * orientation or the view state changed. Hiding first stops the progress loop before any views
     * are replaced.
     */
    @SuppressLint("InflateParams")
    fun setPlayStatus(videoPlayStatus: VideoPlayStatus,
                      isPortrait: Boolean,
                      viewState: ViewState,
                      isMultiView: Boolean = false) {

        hideController()

        playStatus = videoPlayStatus
        this.isMultiView = isMultiView

        // isLandscape != !isPortrait is true when the requested orientation differs from the bound
        // one. For example, if isLandscape is false and isPortrait is false, the device has turned
        // to landscape and the layout is rebuilt.
        if (isLandscape != !isPortrait ||
            this.viewState != viewState
        ) {
            Logger2.instance.log("createControllerView isPortrait $isPortrait, viewState $viewState")
            this.viewState = viewState

            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            removeAllViews()
            val controllerView = when (viewState) {
                ViewState.PLAY -> {
                    val playLayout = if (isPortrait) R.layout.layout_media_controller_portrait else R.layout.layout_media_controller
                    inflater.inflate(playLayout, null)
                        .also {
                            bindPlayView(it)
                        }
                }

                ViewState.ERROR -> {
                    inflater.inflate(R.layout.layout_media_controller_portrait_error, null)
                        .also {
                            bindErrorView(it)
                        }
                }

                ViewState.CAST -> {
                    inflater.inflate(R.layout.layout_cast_media_controller, null)
                        .also {
                            bindCastView(it)
                        }
                }
            }

            // -1 is MATCH_PARENT, so the layout fills the controller in both directions.
            addView(controllerView, FrameLayout.LayoutParams(-1, -1))
            setLandscapeMode(!isPortrait)
        }

        // A PLAY controller stays hidden after this call. ERROR and CAST are shown at once and
        // never fade out.
        when (viewState) {
            ViewState.PLAY -> {
            }

            ViewState.ERROR,
            ViewState.CAST -> {
                showControllerNow()
            }
        }
    }

    /**
     * Attaches the player and stores the display flags. Each setter applies to the current views
     * and keeps its flag for later binds. The live position is taken only if none is set yet, and
     * updateLiveText uses the playStatus from setPlayStatus.
     */
    fun setupPlayer(player: PlayerControl?, isPipMode: Boolean,
                    isShowSettingButton: Boolean,
                    isShowCastButton: Boolean,
                    initLivePosition: LiveStreamTiming? = null,
                    isShowSeekBar: Boolean = true) {

        Logger2.instance.log(
            "setupPlayer isPipMode $isPipMode, isShowSettingButton $isShowSettingButton, isShowCastButton $isShowCastButton, isMultiView $isMultiView, isShowSeekBar $isShowSeekBar")

        this.player = player
        setPipMode(isPipMode)
        setShowSettingButton(isShowSettingButton)
        setShowCastButton(isShowCastButton)
        setInitLivePosition(initLivePosition)
        setShowSeekBar(isShowSeekBar)
        updateLiveText()
    }

    /**
     * The seek bar and cast button are left alone. The next updateTimeProgress sets the four skip
     * buttons from the position again, overriding this for them; a REVERSE_TOUCH_BUTTON message
     * re-enables everything.
     */
    fun setControlsEnabled(enable: Boolean) {
        resizeButton?.isEnabled = enable

        playPauseButton?.isEnabled = enable

        forward10Button?.isEnabled = enable
        forward30Button?.isEnabled = enable
        rewind10Button?.isEnabled = enable
        rewind30Button?.isEnabled = enable

        pipButton?.isEnabled = enable
        settingButton?.isEnabled = enable
        settingText?.isEnabled = enable
    }

    fun isShowing(): Boolean {
        return this.visibility == View.VISIBLE
    }

    /**
     * Truncates to whole seconds: 65,999 ms gives 01:05 and 3,600,000 ms gives 1:00:00.
     */
    internal fun formatTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        return if (hours > 0) {
            Formatter().format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            Formatter().format("%02d:%02d", minutes, seconds).toString()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun updateTimeProgress(tmpPosition: Int = -1): Int {
        val duration = durationMillis
        var position = if (tmpPosition < 0) currentPosition else tmpPosition
        position = min(position, duration)

        // The buttons and text use positions floored to whole seconds (12,345 becomes 12,000),
        // while the bar uses the exact value.
        val timePosition = position - position % 1000
        val timeDuration = duration - duration % 1000
        updateButtonStates(timePosition, timeDuration)

        progressBar?.let {
            // The max is set on every refresh because a live duration keeps growing; this also
            // replaces the 10000 set in bindPlayView.
            it.max = duration
            it.progress = position
        }

        // Time information displayed next to the seekbar
        val text = if (isLive()) {
            // For live, the text shows how far playback is behind the edge. With duration 600,000
            // and position 590,000 it shows -00:10. Less than 8,000 ms behind, the text is blank.
            val liveTimeMs = duration - position
            updateLiveIcon(liveTimeMs)
            if (isNearLiveEdge(liveTimeMs)) "" else "-${formatTime(liveTimeMs)}"
        } else {
            formatTime(timePosition) + " / " + durationText
        }
        timeText?.text = text

        Logger2.instance.log("updateTimeProgress progress $position, max $duration, text $text" )

        return position
    }

    /**
     * A gap under SEEK_THRESHOLD (8,000 ms) counts as being at the edge. It is always false when
     * not live.
     */
    private fun isNearLiveEdge(timeSeekLive: Int) = isLive() && timeSeekLive < SEEK_THRESHOLD

    fun isAtLiveEdge(): Boolean {
        return isNearLiveEdge(timeSeekLiveMillis)
    }

    /**
     * For live, the timeline length comes from LiveStreamTiming rather than the player, and it is
     * 0 without one.
     */
    val durationMillis: Int
        get() {
            return if (isLive()) {
                initLivePosition?.getCurrentDurationMillis() ?: 0
            } else {
                player?.getDuration() ?: 0
            }
        }

    /**
     * Live positions are shifted by the stream margin: a stream position of 125,000 with a margin
     * of 5,000 reads as 120,000. The result is negative while the stream position is below the
     * margin.
     */
    val currentPosition: Int
        get() {
            return if (isLive()) {
                (player?.getCurrentPosition() ?: 0) - (initLivePosition?.getStreamMarginMillis() ?: 0)
            } else {
                player?.getCurrentPosition() ?: 0
            }
        }

    /**
     * How far playback trails the live edge; 0 when not live.
     */
    private val timeSeekLiveMillis: Int
        get() {
            return if (isLive()) {
                durationMillis - currentPosition
            } else {
                0
            }
        }

    fun forward10s() {
        seekForward(skip10s)
    }

    fun rewind10s() {
        seekRewind(skip10s)
    }

    /**
     * Reached only from the 30 s button; the 10 s variants are also public.
     */
    private fun forward30s() {
        seekForward(skip30s)
    }

    private fun rewind30s() {
        seekRewind(skip30s)
    }

    /** Whether 10 s forward or back fit in the stream, as the seek buttons are enabled. */
    fun canForward(): Boolean = currentPosition + skip10s - thresholdMs <= durationMillis
    /**
     * Uses the same 50 ms slack as updateButtonStates.
     */
    fun canRewind(): Boolean = currentPosition >= skip10s - thresholdMs

    private fun getButtonAlpha(isEnable: Boolean): Float {
        return if (isEnable) 1.0f else 0.5f
    }

    /**
     * Each skip button is enabled and fully opaque only when its whole step fits within [0,
     * maxDuration], give or take thresholdMs; otherwise it is dimmed to 0.5. At 35,000 of 60,000,
     * both rewinds and forward 10 are on, and forward 30 is off because 64,950 > 60,000.
     */
    private fun updateButtonStates(currentPosition: Int, maxDuration: Int) {
        val canRewind10s = currentPosition >= skip10s - thresholdMs
        rewind10Button?.let {
            it.isEnabled = canRewind10s
            it.alpha = getButtonAlpha(canRewind10s)
        }

        val canRewind30s = currentPosition >= skip30s - thresholdMs
        rewind30Button?.let {
            it.isEnabled = canRewind30s
            it.alpha = getButtonAlpha(canRewind30s)
        }

        val canForward10s = currentPosition + skip10s - thresholdMs <= maxDuration
        forward10Button?.let {
            it.isEnabled = canForward10s
            it.alpha = getButtonAlpha(canForward10s)
        }

        val canForward30s = currentPosition + skip30s - thresholdMs <= maxDuration
        forward30Button?.let {
            it.isEnabled = canForward30s
            it.alpha = getButtonAlpha(canForward30s)
        }
    }

    /**
     * Reached directly, from the delayed restart and from PLAY_MOVIE. It refreshes the icon from
     * isPlaying right after start.
     */
    private fun startPlayer() {
        Logger2.instance.log("start")
        player?.start()
        updatePlayPauseButton()
    }

    /**
     * Does nothing in PiP. Otherwise it refreshes the progress and icon, shows the view, restarts
     * the SHOW_PROGRESS loop with an immediate message and replaces any pending FADE_OUT. A
     * timeout of 0 or less keeps the controller up until it is hidden explicitly.
     */
    fun showController(timeout: Int = 3000) {
        Logger2.instance.log("==== show " + ("timeout $timeout"))

        if (isPipMode) return

        updateTimeProgress()
        updatePlayPauseButton()

        visibility = View.VISIBLE
        onShowController(isLoading)

        // Removing before sending keeps a single progress loop running however often show is
        // called.
        controllerHandler.removeMessages(ControllerMessage.SHOW_PROGRESS.value)
        controllerHandler.sendEmptyMessage(ControllerMessage.SHOW_PROGRESS.value)

        controllerHandler.removeMessages(ControllerMessage.FADE_OUT.value)
        if (timeout > 0) {
            controllerHandler.sendEmptyMessageDelayed(
                ControllerMessage.FADE_OUT.value,
                timeout.toLong()
            )
        }
    }

    /**
     * Cancels only the progress loop, not a pending FADE_OUT. Errors from the visibility change or
     * the callback are logged rather than thrown.
     */
    fun hideController() {
        try {
            controllerHandler.removeMessages(ControllerMessage.SHOW_PROGRESS.value)
            visibility = View.INVISIBLE
            onHideController()
        } catch (t: Throwable) {
            Logger2.instance.logError(t)
        }
    }

    /**
     * Dispatches ControllerMessage codes back into the controller on the main thread.
     */
    internal class ControllerHandler(private val controller: VideoController) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ControllerMessage.FADE_OUT.value -> controller.hideController()
                ControllerMessage.SHOW_PROGRESS.value -> {
                    controller.updateTimeProgress()
                    // Reschedules every 850 ms only while not seeking, shown, and either playing
                    // or live. A paused non-live video refreshes once and then stops until it is
                    // shown again.
                    if (!controller.isSeeking && controller.isShowing() &&
                        (controller.isPlaying() || !controller.isPlaying() && controller.isLive())) {
                        // Clearing first keeps a queued SHOW_PROGRESS from doubling the loop.
                        removeMessages(ControllerMessage.SHOW_PROGRESS.value)
                        sendEmptyMessageDelayed(ControllerMessage.SHOW_PROGRESS.value, 850)
                    }
                }

                ControllerMessage.REVERSE_TOUCH_BUTTON.value -> controller.setControlsEnabled(true)
                ControllerMessage.PLAY_MOVIE.value -> controller.startPlayer()
            }
        }
    }

    /**
     * The icon shows the action available: pause while playing, play otherwise. The button is
     * invisible while loading, removed while playing live in multi-view, and visible otherwise.
     */
    private fun updatePlayPauseButton() {
        playPauseButton?.let {
            val resId = if (isPlaying())
                R.drawable.ic_pause
            else
                R.drawable.ic_play
            it.setImageResource(resId)
        }

        playPauseButton?.let {
            it.visibility = if (isLoading)
                View.INVISIBLE
            else if (isPlaying() && isLive() && isMultiView)
                View.GONE
            else View.VISIBLE
        }
    }

    /**
     * Toggles by isPlaying. A pause shows the controller (or hides it when show is false) and
     * fires onPauseListener. A resume fires onPlayListener at once, even when the real start is
     * delayed.
     */
    private fun doPauseResume(show: Boolean = true) {
        Logger2.instance.log("doPauseResume show $show")
        if (isPlaying()) {
            pausePlayer()
            if (show) showController() else hideController()
            onPauseListener()
        } else {
            // After completion, playback seeks to 0 first and starts 200 ms later, so the start
            // follows the rewind. The restart goes through controllerHandler and is cancelled by
            // clearHandlerMessages.
            if (isPlayCompleted) {
                hideController()

                isPlayCompleted = false

                seekWithoutUser(0)
                controllerHandler.postDelayed({
                    startPlayer()
                    updateTimeProgress()
                }, 200)
            } else {
                startPlayer()
                updateTimeProgress()
            }

            onPlayListener.invoke()
        }
    }

    fun setLoading(loading: Boolean) {
        Logger2.instance.log("handleLoading $loading")

        isLoading = loading
        updatePlayPauseButton()
    }

    /**
     * Has no effect once a live position is held, because setInitLivePosition keeps the first
     * value it stored.
     */
    fun setLivePosition(initLivePosition: LiveStreamTiming?) {
        setInitLivePosition(initLivePosition)
    }

    /*
     *  If the seek value coming from outside is within the range, put it in
     *  Otherwise, adjust to 0 to duration only
     * */
    internal fun setSeek(pos: Int, fromUser: Boolean = true) {
        Logger2.instance.log("seekInternal position $pos, isFromUser $fromUser")

        val duration = durationMillis
        // Clamps to [0, duration]: with a duration of 60,000, -3,000 becomes 0 and 70,000 becomes
        // 60,000.
        val value = if (pos in 0..duration) pos else (if (pos < 0) 0 else duration)

        // The player is not called when it is already at the target.
        if (value != currentPosition) {
            seekTo(value)
        }

        isPlayCompleted = false

        // Clears seeking, but the progress loop restarts only through showController when fromUser
        // is true.
        isSeeking = false

        if (fromUser) {
            showController()
        }

        updateLiveIcon()
    }

    /**
     * Acts only in a live PLAY layout. Near the edge it shows a red dot with white text, and grey
     * otherwise, with the dot size following isLandscape. The default argument reads the current
     * gap from the live edge.
     */
    private fun updateLiveIcon(liveSeekTimeMs: Int = timeSeekLiveMillis) {
        if (isLive() && isPlayState()) {
            val isNearEdge = isNearLiveEdge(liveSeekTimeMs)
            liveText?.setCompoundDrawablesWithIntrinsicBounds(
                if (isNearEdge) if (isLandscape) R.drawable.bg_circle_red_12 else R.drawable.bg_circle_red_10
                else if (isLandscape) R.drawable.bg_circle_greycc_12 else R.drawable.bg_circle_greycc_10,
                0, 0, 0
            )
            liveText?.setTextColor(
                ContextCompat.getColor(context,
                    if (isNearEdge) R.color.white else R.color.grey_cc)
            )
        }
    }

    /*
        When the user uses Seek
    */
    private fun seekForward(milliseconds: Int) {
        // The seek is clamped by setSeek, but the listener still receives the full step.
        setSeek(currentPosition + milliseconds)
        onSeekForwardListener(milliseconds)
    }

    private fun seekRewind(milliseconds: Int) {
        setSeek(currentPosition - milliseconds)
        onSeekRewindListener(milliseconds)
    }

    /**
     * When visible it hides only a PLAY controller, so ERROR and CAST overlays stay up. When
     * hidden it shows with the default 3,000 ms timeout.
     */
    fun toggle() {
        val isVisible = visibility == View.VISIBLE
        if (isVisible) {
            hidePlayState()
        } else {
            showController()
        }
    }

    private fun hidePlayState() {
        if (isPlayState()) {
            hideController()
        }
    }

    fun isPlayState() = viewState == ViewState.PLAY

    /**
     * Pauses, marks completion so the next resume restarts from 0, and shows the controller with
     * no timeout.
     */
    fun onPlayCompleted() {
        Logger2.instance.log("onPlayCompleted")
        isPlayCompleted = true

        pausePlayer()

        onPauseListener.invoke()

        showControllerNow()
    }

    private fun setInitLivePosition(initLivePosition: LiveStreamTiming?) {
        if (this.initLivePosition == null) {
            this.initLivePosition = initLivePosition
            Logger2.instance.log("initLivePosition $initLivePosition")
        }
    }

    /**
     * Entering PiP hides the controller. Leaving PiP does not show it; the next showController
     * does.
     */
    fun setPipMode(isPipMode: Boolean) {
        this.isPipMode = isPipMode
        if (isPipMode) hideController()
    }

    private fun setShowSettingButton(isShowSettingButton: Boolean) {
        this.isShowSettingButton = isShowSettingButton

        settingButton?.visibility = if (this.isShowSettingButton) View.VISIBLE else View.GONE
        settingText?.visibility = if (this.isShowSettingButton) View.VISIBLE else View.GONE
    }

    /**
     * Multi-view always hides the cast button regardless of the flag, using the isMultiView value
     * from the latest setPlayStatus.
     */
    private fun setShowCastButton(isShowCastButton: Boolean) {
        this.isShowCastButton = isShowCastButton
        Logger2.instance.log("isShowCastButton $isShowCastButton, isMultiView $isMultiView")
        castButton?.visibility = if (isMultiView || !this.isShowCastButton) View.GONE else View.VISIBLE
    }

    /**
     * The time text and all four skip buttons are shown or removed together with the bar.
     */
    private fun setShowSeekBar(isShowSeekBar: Boolean) {
        this.isShowSeekBar = isShowSeekBar
        val visibility = if (isShowSeekBar) View.VISIBLE else View.GONE

        progressBar?.visibility = visibility
        timeText?.visibility = visibility
        forward10Button?.visibility = visibility
        forward30Button?.visibility = visibility
        rewind10Button?.visibility = visibility
        rewind30Button?.visibility = visibility
    }

    fun setShowPipButton(isShowPipButton: Boolean) {
        this.isShowPipButton = isShowPipButton
        pipButton?.visibility = if (this.isShowPipButton) View.VISIBLE else View.GONE
    }

    /**
     * setBitrate and setBitrateType write the same text view, so the last call wins. bindPlayView
     * applies one of them again, chosen by isMultiView.
     */
    fun setBitrate(bitrate: Bitrate2d) {
        bitrate2d = bitrate
        settingText?.text = bitrate.shortText
    }

    fun setBitrateType(bitrate: BitrateType) {
        bitrateType = bitrate
        settingText?.text = bitrate.shortText
    }

    private fun updateLiveText() {
        liveText?.visibility = if (isLive()) View.VISIBLE else View.GONE
    }

    /**
     * Binds the error controller view
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindErrorView(view: View) {
        // The retry control shares the pause button's id.
        errorPauseButton = view.findViewById(R.id.mediaControllerPause)
        errorPauseButton?.let {
            it.requestFocus()
            // Retry hides the overlay, signals play, then asks the host to reinitialise the
            // player, in that order.
            it.setClickSafe {
                hideController()

                onControlPlayListener.invoke()
                onInitPlayerListener.invoke()
            }
        }

        if (context != null) {
            // A swipe down on the error layout is forwarded to onSwipeDown.
            view.findViewById<ConstraintLayout>(R.id.layoutControllerError)
                ?.setOnTouchListener(object : SwipeDownTouchListener(context) {
                    override fun onSwipeDown(): Boolean {
                        this@VideoController.onSwipeDown.invoke()
                        return true
                    }
                })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindPlayView(view: View) {
        Logger2.instance.log("initControllerView PLAY")
        playPauseButton = view.findViewById(R.id.mediaControllerPause)
        playPauseButton?.let {
            it.requestFocus()
            // The callback reflects the state before the toggle: onControlPauseListener fires when
            // it was playing.
            it.setClickSafe {
                showController()

                if (isPlaying()) {
                    onControlPauseListener()
                } else {
                    onControlPlayListener()
                }

                doPauseResume()
            }
        }

        forward10Button = view.findViewById(R.id.buttonMediaControllerForward10sec)
        forward10Button?.setClickSafe { forward10s() }

        forward30Button = view.findViewById(R.id.buttonMediaControllerForward30sec)
        forward30Button?.setClickSafe { forward30s() }

        rewind10Button = view.findViewById(R.id.buttonMediaControllerPrevious10sec)
        rewind10Button?.setClickSafe { rewind10s() }

        rewind30Button = view.findViewById(R.id.buttonMediaControllerPrevious30sec)
        rewind30Button?.setClickSafe { rewind30s() }

        timeText = view.findViewById(R.id.textTime)
        timeText?.text = ""

        progressBar = view.findViewById(R.id.mediaControllerProgress)
        progressBar?.let {
            // Only a SeekBar gets the drag listener; a plain ProgressBar only displays progress.
            if (it is SeekBar) {
                it.setOnSeekBarChangeListener(seekBarChangeListener)
            }

            it.setMin(0)
            it.setMax(10000)
        }
        setShowSeekBar(isShowSeekBar)

        liveText = view.findViewById(R.id.textLive)
        // Tapping the live label jumps to the live edge.
        liveText?.setClickSafe { seekToLive() }
        updateLiveText()

        resizeButton = view.findViewById(R.id.buttonZoom)
        resizeButton?.setClickSafe { onResizeButtonListener() }

        pipButton = view.findViewById(R.id.btnPipMode)
        pipButton?.setClickSafe { onPipButtonListener() }
        setShowPipButton(isShowPipButton)

        settingButton = view.findViewById(R.id.buttonSetting)
        settingButton?.setClickSafe { onSettingButtonListener() }

        settingText = view.findViewById(R.id.textBitrate)
        settingText?.setClickSafe { onSettingButtonListener() }

        //before showing, set the bitrate value
        if (isMultiView) {
            bitrateType?.let { setBitrateType(it) }
        } else {
            bitrate2d?.let { setBitrate(it) }
        }

        setShowSettingButton(isShowSettingButton)

        castButton = view.findViewById(R.id.buttonCast)
        setupCastButton()
        setShowCastButton(isShowCastButton)

        if (context != null) {
            view.findViewById<ConstraintLayout>(R.id.layoutControllerPlay)
                ?.setOnTouchListener(object : SwipeDownTouchListener(context) {
                    override fun onSwipeDown(): Boolean {
                        this@VideoController.onSwipeDown.invoke()

                        return true
                    }
                })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindCastView(view: View) {
        liveText = view.findViewById(R.id.textLive)
        updateLiveText()

        castPauseButton = view.findViewById(R.id.mediaControllerPause)
        castPauseButton?.setClickSafe { castPlayListener.invoke() }

        castButton = view.findViewById(R.id.buttonCast)
        setupCastButton()
        setShowCastButton(isShowCastButton)

        if (context != null) {
            view.findViewById<ConstraintLayout>(R.id.layoutControllerCast)
                ?.setOnTouchListener(object : SwipeDownTouchListener(context) {
                    override fun onSwipeDown(): Boolean {
                        this@VideoController.onSwipeDown.invoke()

                        return true
                    }
                })
        }
    }

    private fun setLandscapeMode(landscapeMode: Boolean) {
        var isLandscape = landscapeMode
        this.isLandscape = isLandscape
    }

    fun seekWithoutUser(milliseconds: Int) {
        // isFromUserSeek fix value to false
        this.setSeek(milliseconds, false)
    }

    fun isNotLive(): Boolean {
        return !isLive()
    }

    fun isPlaybackNotLive(): Boolean {
        return !isLive()
    }

    /**
     * Starts only when paused, so the controller and onPlayListener fire only on a real change.
     */
    fun resumePlayback() {
        if (!isPlaying()) {
            doPauseResume()
        }
    }

    /**
     * Only pauses, and does nothing when not playing; show chooses whether the controller is shown
     * or hidden after the pause.
     */
    fun togglePlayback(show: Boolean = true) {
        if (isPlaying()) {
            doPauseResume(show)
        }
    }

    fun releasePlayer() {
        player?.release()
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * Resumes if paused, then seeks to durationMillis, which seekTo maps into stream time: a
     * duration of 600,000 with a margin of 5,000 becomes player.seekTo(605,000).
     */
    fun seekToLive(fromUser: Boolean = true) {
        if (isLive()) {
            Logger2.instance.log("seekToLivePosition fromUser $fromUser")

            resumePlayback()

            setSeek(durationMillis, fromUser)
        }
    }

    /**
     * Returns the raw player position, without the margin that currentPosition subtracts.
     */
    fun getStreamPosition(): Int {
        return player?.getCurrentPosition() ?: 0
    }

    fun pausePlayer() {
        Logger2.instance.log("pausePlayer")
        player?.pause()
        updatePlayPauseButton()
    }

    fun getLiveDuration(): Int {
        return player?.getLiveDuration() ?: 0
    }

    /**
     * For live this is the inverse of currentPosition: UI position 120,000 with a margin of 5,000
     * becomes stream position 125,000.
     */
    private fun seekTo(distance: Int) {
        if (isLive()) {
            val seekTime = (initLivePosition?.getStreamMarginMillis() ?: 0) + (distance)
            Logger2.instance.log("seekTo ui $distance, stream $seekTime")
            player?.seekTo(seekTime)
        } else {
            player?.seekTo(distance)
        }
    }

    /**
     * Returns the raw stream position only when live and at least 8,000 ms behind the edge.
     * Otherwise it returns 0, including at the edge.
     */
    fun getPositionWhenLiveToMiss(): Int {
        var pos = 0
        if (isLive()) {
            if (!isNearLiveEdge(timeSeekLiveMillis)) {
                pos = player?.getCurrentPosition() ?: 0
            }
        }
        Logger2.instance.log("getPositionWhenLiveToMiss $pos")
        return pos
    }

    fun resetPlayer() {
        player?.reset()
    }

    private fun showControllerIfPlaying() {
        if (isPlayState()) {
            showController()
        }
    }

    /**
     * With a timeout of 0 no FADE_OUT is queued, so the controller stays up until it is hidden.
     */
    fun showControllerNow() {
        showController(0)
    }

}
