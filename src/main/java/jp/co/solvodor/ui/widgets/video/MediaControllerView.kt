/*
 * Shows an overlay of playback controls over an anchor view and drives a player through the
 * MediaPlayerControl interface. setAnchorView inflates a portrait or landscape layout and wires
 * its buttons, and setMediaPlayer supplies the player. Taps, seek-bar drags and key presses go
 * through togglePlayback and seekTo, which update the shared flags pauseVideo, completed,
 * seekPaused and currentPositionPause. updatePosition then redraws the bar, the time text and the
 * skip buttons from those flags. A Handler posts FADE_OUT to hide the overlay after a timeout and
 * SHOW_PROGRESS to refresh about once a second; live streams are tracked as an offset behind the
 * live edge.
 */
package jp.co.solvodor.ui.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import logging.Logger2
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale
import jp.co.solvodor.ResourceIds
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class MediaControllerView : FrameLayout {
    /**
     * Positions and durations are in milliseconds; the skip buttons add or subtract 10000 and
     * 30000, and formatTime divides by 1000.
     */
    interface MediaPlayerControl {
        fun start()
        fun pause()
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(pos: Int)
        fun isPlaying(): Boolean
    }

    /**
     * Holds the last timeout passed to show.
     */
    private var timeout = sDefaultTimeout

    /**
     * Position captured on pause and the target of the latest seekTo; while paused with
     * preventSeekWhenPause set, it stands in for the player's position in skips and in the
     * display.
     */
    var currentPositionPause = 0
    /**
     * Live start time on the nowInJstMillis clock; updateLiveDuration uses now minus this as the
     * live duration.
     */
    var timeStart = 0L
    var timeEnd = 0L
    /**
     * Distance in ms behind the live edge, where 0 means at the edge; forward skips subtract from
     * it and rewind skips add to it.
     */
    var timeSeekLive = 0
    /**
     * Offset added to every live position before the player seeks, so the player target is
     * timeFromStartToLive + duration - timeSeekLive.
     */
    var timeFromStartToLive = 0
    /**
     * When set and paused, seekTo only records the target and sets seekPaused; the player seeks
     * when playback resumes.
     */
    private var preventSeekWhenPause = false
    /**
     * Set by markCompleted and cleared by seekTo or setCompleted(false); while it is set, play
     * calls onReInitPlayerListener instead of starting the player.
     */
    private var completed = false
    private var progressBar: ProgressBar? = null
    private var timeText: AppCompatTextView? = null
    private var pauseButton: AppCompatImageView? = null
    private var zoomButton: AppCompatImageView? = null
    private var castButton: MediaRouteButton? = null
    private var settingButton: AppCompatImageView? = null
    private var bitrateText: AppCompatTextView? = null
    private var forward10secButton: AppCompatImageView? = null
    private var forward30secButton: AppCompatImageView? = null
    private var previous10secButton: AppCompatImageView? = null
    private var previous30secButton: AppCompatImageView? = null
    private var liveText: AppCompatTextView? = null
    private var pipButton: AppCompatImageView? = null

    private var bitrate: BitrateType? = null
    private var controllerView: View? = null
    private var anchorView: View? = null
    /**
     * True while the seek bar is being dragged; SHOW_PROGRESS does not reschedule itself then, so
     * the periodic refresh does not move the thumb under the finger.
     */
    private var userSeeking = false
    private var formatBuilder: StringBuilder? = null
    private var formatter: Formatter? = null
    private var onHideControllerListener: (() -> Unit)? = null
    private var onStartSeekListener: ((newPositionMs: Int) -> Unit)? = null
    private var onStopTrackingTouchListener: (() -> Unit)? = null
    private var onSeekForwardListener: ((forwardMs: Int) -> Unit)? = null
    private var onSeekRewindListener: ((rewindMs: Int) -> Unit)? = null
    private var landscapeMode = false
    private var onPauseListener: (() -> Unit)? = null
    private var onStartTrackingContinuePlayListener: (() -> Unit)? = null
    private var onPauseTrackingContinuePlayListener: (() -> Unit)? = null
    private var onReInitPlayerListener: (() -> Unit)? = null
    private var onResumeListener: (() -> Unit)? = null
    /**
     * True only while the overlay is visible; show sets it outside pip mode, and hideController
     * acts only when it is set.
     */
    private var showing = false
    private var pipMode = false
    private var onCompleteListener: (() -> Unit)? = null
    private var onPlayListener: (() -> Unit)? = null
    private var onResizeScreenListener: (() -> Unit)? = null
    private var onChromeCastButtonListener: (() -> Unit)? = null
    private var onPipButtonListener: (() -> Unit)? = null
    private var pauseVideo = false
    /**
     * Marks a seek deferred during pause; togglePlayback consumes it by seeking to
     * currentPositionPause and starting 500 ms later through START_PLAYER.
     */
    private var seekPaused = false
    /**
     * When set, updatePosition displays currentPositionRelease instead of asking the player.
     */
    private var videoRelease = false
    private var mediaPlayer: MediaPlayerControl? = null
    private var showResizeButton = true
    private var showSettingButton = false
    private var showPipButton = false
    private var showSeekButton = true
    private var showCastButton = true
    private var showSeekBar = true
    var currentPositionRelease = -1
    /**
     * -1 means unknown, and updatePosition fills it from the player on its first run; for live
     * BRIGHT_COVE sources, updateLiveDuration overwrites it with the time elapsed since timeStart.
     */
    var duration = -1
    var videoPlayStatus = VideoPlayStatus.OTHER
    var libName = VideoSourceType.OTHER

    /**
     * Created with the view, so its messages run on the looper of the thread that builds the view.
     */
    private val handler = ControllerHandler(this)

    // Dragging previews the position; releasing the bar performs the seek.
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // Stops the periodic refresh for the length of the drag; seekTo sends SHOW_PROGRESS again
        // when the thumb is released.
        override fun onStartTrackingTouch(bar: SeekBar) {
            userSeeking = true
            handler.removeMessages(SHOW_PROGRESS)
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Ignores programmatic changes, such as those made by updateProgressBar, so only drags
            // update the preview.
            if (!fromUser) {
                return
            }
            // A non-negative argument makes updatePosition show this position without asking the
            // player, so the time text and skip buttons follow the thumb before any seek.
            updatePosition(toPosition(progress))
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            userSeeking = false
            val position = toPosition(bar.progress)
            // For live, the bar spans 0..duration from the stream start. With duration 600000 and
            // the thumb at 540000, timeSeekLive becomes 60000 and the player seeks to
            // timeFromStartToLive + 540000.
            if (isLive()) {
                // Refreshes duration first so the offset is measured against the current live
                // edge.
                updateLiveDuration()
                timeSeekLive = duration - position
                seekTo(timeFromStartToLive + position)
            } else {
                seekTo(position)
            }
            onStopTrackingTouchListener?.invoke()
        }
    }

    /**
     * Skips 10 s ahead. For live it moves toward the edge: timeSeekLive 25000 becomes 15000, and
     * the player seeks to timeFromStartToLive + duration - 15000. No seek happens if the offset
     * drops below 0, and the negative value is kept.
     */
    private val forward10secListener = View.OnClickListener {
        val player = mediaPlayer
        if (player != null) {
            if (isLive()) {
                timeSeekLive -= 10000

                if (timeSeekLive >= 0) {
                    seekTo(timeFromStartToLive + duration - timeSeekLive)
                }
            } else if (pauseVideo && preventSeekWhenPause) {
                seekTo(currentPositionPause + 10000)
            } else {
                seekTo(player.getCurrentPosition() + 10000)
            }
        }

        // Fires even when no player is set.
        onSeekForwardListener?.invoke(10000)
    }
    /**
     * Same as the 10 s forward skip with a 30000 ms step.
     */
    private val forward30secListener = View.OnClickListener {
        val player = mediaPlayer
        if (player != null) {
            if (isLive()) {
                timeSeekLive -= 30000

                if (timeSeekLive >= 0) {
                    seekTo(timeFromStartToLive + duration - timeSeekLive)
                }
            } else if (pauseVideo && preventSeekWhenPause) {
                seekTo(currentPositionPause + 30000)
            } else {
                seekTo(player.getCurrentPosition() + 30000)
            }
        }

        onSeekForwardListener?.invoke(30000)
    }
    /**
     * Skips 10 s back. For live it adds to timeSeekLive and seeks only while the offset stays
     * within the refreshed duration, that is, not before the stream start. Non-live targets below
     * 0 are clamped by seekTo.
     */
    private val previous10secListener = View.OnClickListener {
        val player = mediaPlayer
        if (player != null) {
            if (isLive()) {
                timeSeekLive += 10000
                updateLiveDuration()

                if (timeSeekLive <= duration) {
                    seekTo(timeFromStartToLive + duration - timeSeekLive)
                }
            } else if (pauseVideo && preventSeekWhenPause) {
                seekTo(currentPositionPause - 10000)
            } else {
                seekTo(player.getCurrentPosition() - 10000)
            }
        }

        onSeekRewindListener?.invoke(10000)
    }
    /**
     * Same as the 10 s rewind with a 30000 ms step.
     */
    private val previous30secListener = View.OnClickListener {
        val player = mediaPlayer
        if (player != null) {
            if (isLive()) {
                timeSeekLive += 30000
                updateLiveDuration()

                if (timeSeekLive <= duration) {
                    seekTo(timeFromStartToLive + duration - timeSeekLive)
                }
            } else if (pauseVideo && preventSeekWhenPause) {
                seekTo(currentPositionPause - 30000)
            } else {
                seekTo(player.getCurrentPosition() - 30000)
            }
        }

        onSeekRewindListener?.invoke(30000)
    }
    /**
     * Shows the overlay before toggling so the controls stay up. pauseVideo being true afterwards
     * means this tap paused playback.
     */
    private val pauseListener = View.OnClickListener {
        show()
        togglePlayback(true)
        if (pauseVideo) {
            onPauseListener?.invoke()
        }
    }
    private val zoomListener = View.OnClickListener {
        onResizeScreenListener?.invoke()
    }
    private val pipListener = View.OnClickListener {
        onPipButtonListener?.invoke()
    }

    /**
     * MULTI hides the pause button while playing and shows the live label.
     */
    private fun isMultiPlay(): Boolean = videoPlayStatus == VideoPlayStatus.MULTI
    private fun isLive(): Boolean = videoPlayStatus == VideoPlayStatus.LIVE

    /**
     * Inflates with a null parent, so layout params come from addView in setAnchorView.
     * initControls must run before setLandscapeMode, because the zoom icon is set on the button it
     * finds.
     */
    private fun createControllerView(portrait: Boolean): View? {
        val systemService = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = systemService as LayoutInflater
        val mView =
            if (portrait) inflater.inflate(R.layout.layout_media_controller_portrait, null) else inflater.inflate(
                R.layout.layout_media_controller,
                null,
            )

        initControls(mView)

        controllerView = mView
        setLandscapeMode(!portrait)

        return controllerView
    }

    /**
     * With fromTouchEvent false, pausing hides the overlay instead of showing it.
     */
    fun pauseIfPlaying(fromTouchEvent: Boolean = true) {
        if (mediaPlayer?.isPlaying() == true) {
            togglePlayback(fromTouchEvent)
        }
    }

    /**
     * With no player, the comparison is null rather than false, so nothing happens.
     */
    fun resumeIfPaused() {
        if (mediaPlayer?.isPlaying() == false) {
            togglePlayback(true)
        }
    }

    private fun togglePlayback(fromTouchEvent: Boolean) {
        if (mediaPlayer?.isPlaying() == true) {
            mediaPlayer?.pause()
            pauseVideo = true
            // Reads the position after pausing, so a later resume or deferred seek starts from
            // where playback actually stopped.
            currentPositionPause = mediaPlayer?.getCurrentPosition() ?: 0
            if (fromTouchEvent) {
                show()
            } else {
                hideController()
            }
            updatePauseButton()

            // In pip mode the pause callback fires here, because the pause button's own listener
            // is not reachable.
            if (pipMode) {
                onPauseListener?.invoke()
            }
        } else {
            pauseVideo = false

            // After completion the player is re-initialised through the listener instead of being
            // started again; seekTo and setCompleted clear this flag.
            if (completed) {
                hideController()
                onReInitPlayerListener?.invoke()
            } else {
                onPlayListener?.invoke()

                // A deferred seek is applied first; the start is delayed 500 ms through
                // START_PLAYER instead of calling start right after seekTo.
                if (seekPaused) {
                    seekPaused = false

                    mediaPlayer?.seekTo(currentPositionPause)

                    val msg = handler.obtainMessage(START_PLAYER)
                    handler.sendMessageDelayed(msg, 500)
                } else {
                    mediaPlayer?.start()
                }

                updatePauseButton()
                // -1 asks updatePosition to choose the position source from the current flags.
                updatePosition(-1)
            }
        }
    }

    /**
     * Rebuilds the formatter on each inflation; formatTime writes into this builder.
     */
    @SuppressLint("SetTextI18n")
    private fun initControls(root: View) {
        this.formatBuilder = StringBuilder()
        this.formatter = Formatter(formatBuilder, Locale.getDefault())

        this.pauseButton = root.findViewById(R.id.mediaControllerPause)
        this.pauseButton?.apply {
            requestFocus()
            setClickSafe(pauseListener)
        }

        this.progressBar = root.findViewById(R.id.mediaControllerProgress)
        this.progressBar?.apply {
            // Only a SeekBar gets the drag listener; a plain ProgressBar only displays progress.
            if (this is SeekBar) {
                setOnSeekBarChangeListener(seekBarListener)
            }
            // updateProgressBar replaces this max with the duration on every refresh.
            max = 10000
        }

        this.timeText = root.findViewById(R.id.textTime)
        this.timeText?.text = ""

        this.liveText = root.findViewById(R.id.textLive)

        this.zoomButton = root.findViewById(R.id.buttonZoom)
        this.zoomButton?.apply { setClickSafe(zoomListener) }

        this.castButton = root.findViewById(R.id.buttonCast)
        this.pipButton = root.findViewById(R.id.btnPipMode)
        this.pipButton?.apply { setClickSafe(pipListener) }
        this.settingButton = root.findViewById(R.id.buttonSetting)
        this.bitrateText = root.findViewById(R.id.textBitrate)

        // Reapplies a bitrate set before inflation, since setBitrate can run before bitrateText
        // exists.
        bitrate?.let { setBitrate(it) }

        this.forward10secButton = root.findViewById(R.id.buttonMediaControllerForward10sec)
        this.forward10secButton?.apply {
            setClickSafe(forward10secListener)
        }

        this.forward30secButton = root.findViewById(R.id.buttonMediaControllerForward30sec)
        this.forward30secButton?.apply {
            setClickSafe(forward30secListener)
        }

        this.previous10secButton = root.findViewById(R.id.buttonMediaControllerPrevious10sec)
        this.previous10secButton?.apply {
            setClickSafe(previous10secListener)
        }

        this.previous30secButton = root.findViewById(R.id.buttonMediaControllerPrevious30sec)
        this.previous30secButton?.apply {
            setClickSafe(previous30secListener)
        }

        // Runs last so castButton has already been looked up.
        initCastButton()
    }

    /**
     * The seek bar and the cast button are not covered here. ENABLE_CONTROLS in the handler calls
     * this with true.
     */
    fun setControlsEnabled(enabled: Boolean) {
        zoomButton?.isEnabled = enabled
        pauseButton?.isEnabled = enabled
        forward10secButton?.isEnabled = enabled
        forward30secButton?.isEnabled = enabled
        previous10secButton?.isEnabled = enabled
        previous30secButton?.isEnabled = enabled
    }

    private fun alphaFor(status: Boolean): Float {
        return if (status) 1.0f else 0.5f
    }

    private fun identityPosition(progressInMillis: Int): Int {
        return progressInMillis
    }

    /**
     * Seek-bar progress is already in ms because the bar's max is the duration, so the mapping
     * returns its input.
     */
    private fun toPosition(progressInMillis: Int): Int {
        return identityPosition(progressInMillis)
    }

    /**
     * Returned true by the touch listener when the seek bar is hidden, so the bar does not react
     * to touches.
     */
    private fun consumeTouch(bar: View, ev: MotionEvent): Boolean = true

    /**
     * Returning false lets the SeekBar handle the touch itself.
     */
    private fun passTouch(bar: View, ev: MotionEvent): Boolean = false

    private fun stopFadeOut() {}

    private fun onHidden() {}

    /**
     * Acts only when anchored and showing. INVISIBLE keeps the layout space, and cancelling
     * SHOW_PROGRESS stops refreshes while hidden. The listener fires even if hiding throws.
     */
    fun hideController() {
        if (anchorView != null && showing) {
            try {
                handler.removeMessages(SHOW_PROGRESS)
                visibility = INVISIBLE
                onHidden()
            } catch (interruptException: IllegalArgumentException) {
                interruptException.printStackTrace()
            }
            showing = false
            onHideControllerListener?.invoke()
        }
    }

    fun isCompleted(): Boolean {
        return completed
    }

    fun isLandscape(): Boolean {
        return landscapeMode
    }

    /**
     * The button switches to the play icon before completed is set. The next play press then goes
     * to onReInitPlayerListener.
     */
    fun markCompleted() {
        pauseVideo = true
        updatePauseButton()
        completed = true
        onCompleteListener?.invoke()
    }

    /**
     * Clamps the target to 0..maxPosition before seeking, where maxPosition is the duration, plus
     * timeFromStartToLive for live. For example, with duration 600000 and timeFromStartToLive
     * 5000, a request for 700000 becomes 605000 and -3000 becomes 0.
     */
    fun seekTo(progressInMillis: Int) {
        var position = progressInMillis

        if (isLive()) {
            updateLiveDuration()
        }

        val maxPosition = if (isLive()) duration + timeFromStartToLive else duration

        // Positions from 1 to maxPosition - 1 pass unchanged; only targets outside that range are
        // clamped.
        if (!(position >= 1 && position < maxPosition)) {
            if (position <= 0) {
                position = 0
            } else if (position >= maxPosition) {
                position = maxPosition
            }
        }

        val targetPosition = toPosition(position)

        mediaPlayer?.apply {
            // Deferred branch: the player is not touched here. togglePlayback seeks to
            // currentPositionPause on resume because seekPaused is set.
            if (pauseVideo && preventSeekWhenPause) {
                if (targetPosition != currentPositionPause) {
                    onStartSeekListener?.invoke(targetPosition)

                    seekPaused = true
                }
            } else {
                // Inside apply, getCurrentPosition and seekTo resolve to the player's members, not
                // this view's seekTo, so this does not recurse. The callback and seek are skipped
                // when the player is already at the target.
                if (targetPosition != getCurrentPosition()) {
                    onStartSeekListener?.invoke(targetPosition)

                    seekTo(targetPosition)
                }
            }
        }

        // Stored in every branch, so skips and displays made while paused start from the new
        // target.
        currentPositionPause = targetPosition

        if (completed) {
            completed = false
        }

        userSeeking = false
        updatePosition(-1)
        updatePauseButton()
        show()

        // Restarts the refresh loop stopped when the drag began.
        handler.sendEmptyMessage(SHOW_PROGRESS)
    }

    /**
     * Replaces any earlier controller layout, so calling it again switches between portrait and
     * landscape. show and hideController do nothing until an anchor is set. The setters that act
     * on views only reach the views created here.
     */
    fun setAnchorView(view: View, portrait: Boolean) {
        this.anchorView = view
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        removeAllViews()
        val controllerView = createControllerView(portrait)
        addView(controllerView, layoutParams)
    }

    fun show(timeoutMs: Int = sDefaultTimeout) {
        Logger2.debug("show timeout: $timeoutMs, isPipMode: $pipMode")

        this.timeout = timeoutMs

        // Only a hidden, anchored overlay is made visible. In pip mode it stays hidden, and
        // showing stays false.
        if (!showing && anchorView != null) {
            updatePosition(-1)
            stopFadeOut()
            val anchorPos = IntArray(2)
            anchorView?.getLocationOnScreen(anchorPos)

            if (!pipMode) {
                visibility = VISIBLE
                showing = true
            }
        }

        updatePauseButton()

        handler.sendEmptyMessage(SHOW_PROGRESS)

        val msg = handler.obtainMessage(FADE_OUT)

        // Each call restarts the fade countdown. A timeout of 0 leaves the overlay up until
        // hideController runs.
        handler.removeMessages(FADE_OUT)

        if (timeoutMs != 0) {
            handler.sendMessageDelayed(msg, timeoutMs.toLong())
        }
    }

    /**
     * Rounds up only when the leftover exceeds 500 ms. For example, 3661600 ms becomes 3662 s,
     * shown as "1:01:02", while 59500 ms stays 59 s, shown as "00:59". Hours appear only when
     * non-zero.
     */
    fun formatTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val remainder = timeMs % 1000

        val seconds = if (remainder > 500) totalSeconds + 1 else totalSeconds
        val secondPart = seconds % 60
        val minutePart = (seconds / 60) % 60
        val hourPart = seconds / 3600
        // Formatter appends to the builder, so it is emptied first to return only this value.
        formatBuilder?.setLength(0)
        return if (hourPart > 0) {
            formatter?.format("%d:%02d:%02d", hourPart, minutePart, secondPart).toString()
        } else {
            formatter?.format("%02d:%02d", minutePart, secondPart).toString()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Play/pause keys act only on the first down event, so key-up and auto-repeat do not
        // toggle again.
        val uniqueDown = event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN
        val isMediaPlayer = mediaPlayer != null

        if (uniqueDown && (
                keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                    keyCode == KeyEvent.KEYCODE_SPACE
                )
        ) {
            togglePlayback(true)
            show()
            pauseButton?.requestFocus()
            return true
        }

        // STOP pauses without showing the overlay and is consumed for every action, not just
        // key-down.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (isMediaPlayer && mediaPlayer!!.isPlaying()) {
                mediaPlayer!!.pause()
                pauseVideo = true
                currentPositionPause = mediaPlayer!!.getCurrentPosition()
                updatePauseButton()
            }
            return true
        }

        // Volume keys pass through without showing the overlay. Back and menu hide it and are
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.dispatchKeyEvent(event)
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hideController()
            return true
        }
        show()

        return super.dispatchKeyEvent(event)
    }

    fun setBitrate(bitrate: BitrateType) {
        this.bitrate = bitrate
        this.bitrateText?.text = bitrate.shortText
    }

    fun getProgress(): ProgressBar? {
        return progressBar
    }

    /**
     * Reports this view's class name to accessibility services instead of FrameLayout's.
     */
    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = MediaControllerView::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = MediaControllerView::class.java.name
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideController()
        return true
    }

    /**
     * Shows the overlay but leaves the event unconsumed.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        show()
        return false
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    /**
     * Besides this view, only the progress bar follows this flag; the buttons use
     * setControlsEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        progressBar?.isEnabled = enabled
        stopFadeOut()
        super.setEnabled(enabled)
    }

    /**
     * Read by show, which stays hidden in pip mode, and by togglePlayback, which fires the pause
     * callback in pip mode.
     */
    fun setIsPipMode(isPipMode: Boolean) {
        this.pipMode = isPipMode
    }

    /**
     * The icon shows the action: shrink in landscape and zoom in portrait.
     */
    fun setLandscapeMode(value: Boolean) {
        this.landscapeMode = value
        if (landscapeMode) {
            zoomButton?.setImageResource(R.drawable.ic_shrink)
        } else {
            zoomButton?.setImageResource(R.drawable.ic_zoom)
        }
    }

    fun setMediaPlayer(callback: MediaPlayerControl) {
        mediaPlayer = callback
        // Derives the paused state from the player, so the button icon matches it. Before
        // setAnchorView, updatePauseButton returns early, and the icon is set on the next show.
        pauseVideo = !callback.isPlaying()
        updatePauseButton()
    }

    fun setOnChromeCastButtonListener(onChromeCastButtonListener: () -> Unit) {
        this.onChromeCastButtonListener = onChromeCastButtonListener
    }

    fun setOnCompleteListener(onCompleteListener: () -> Unit) {
        this.onCompleteListener = onCompleteListener
    }

    fun setOnHideControllerListener(hideListener: () -> Unit) {
        onHideControllerListener = hideListener
    }

    fun setOnPauseListener(onPauseListener: () -> Unit) {
        this.onPauseListener = onPauseListener
    }

    fun setOnPauseTrackingContinuePlayListener(onPauseListener: () -> Unit) {
        onPauseTrackingContinuePlayListener = onPauseListener
    }

    fun setOnPipButtonListener(onPipButtonListener: () -> Unit) {
        this.onPipButtonListener = onPipButtonListener
    }

    fun setOnPlayListener(onPlayListener: () -> Unit) {
        this.onPlayListener = onPlayListener
    }

    fun setOnReInitPlayerListener(onReInitPlayerListener: () -> Unit) {
        this.onReInitPlayerListener = onReInitPlayerListener
    }

    fun setOnResizeScreenListener(onResizeButtonListener: () -> Unit) {
        onResizeScreenListener = onResizeButtonListener
    }

    fun setOnResumeListener(onResumeListener: () -> Unit) {
        this.onResumeListener = onResumeListener
    }

    fun setOnSeekForwardListener(onSeekForwardListener: (forwardMs: Int) -> Unit) {
        this.onSeekForwardListener = onSeekForwardListener
    }

    fun setOnSeekRewindListener(onSeekRewindListener: (rewindMs: Int) -> Unit) {
        this.onSeekRewindListener = onSeekRewindListener
    }

    /**
     * Attaches to the current setting button and bitrate text only, so it must be called again
     * after setAnchorView inflates new views.
     */
    fun setOnSettingScreenListener(onClickListener: OnClickListener) {
        settingButton?.setClickSafe(onClickListener)
        bitrateText?.setClickSafe(onClickListener)
    }

    fun setOnStartSeekListener(onStartSeekListener: (newPositionMs: Int) -> Unit) {
        this.onStartSeekListener = onStartSeekListener
    }

    fun setOnStartTrackingContinuePlayListener(onStartListener: () -> Unit) {
        onStartTrackingContinuePlayListener = onStartListener
    }

    fun setOnStopTrackingTouchListener(onStopTrackingTouchListener: () -> Unit) {
        this.onStopTrackingTouchListener = onStopTrackingTouchListener
    }

    /**
     * Lets the owner sync the paused state when playback changes outside the controller.
     */
    fun setPauseVideo(x: Boolean) {
        pauseVideo = x
        updatePauseButton()
    }

    fun setPreventSeekWhenPause(preventSeekWhenPause: Boolean) {
        this.preventSeekWhenPause = preventSeekWhenPause
    }

    fun setProgress(progress: ProgressBar?) {
        progressBar = progress
    }

    fun setSeekPaused(y: Boolean) {
        seekPaused = y
    }

    /**
     * Applies only to the cast button currently inflated; the flag is not read again after
     * re-inflation.
     */
    fun setShowCastButton(value: Boolean) {
        showCastButton = value

        castButton?.setVisibility(if (showCastButton) VISIBLE else GONE)
    }

    fun setShowPipButton(value: Boolean) {
        showPipButton = value

        pipButton?.setVisibility(if (showPipButton) VISIBLE else GONE)
    }

    /**
     * Uses INVISIBLE rather than GONE so the surrounding layout does not shift.
     */
    fun setShowResizeButton(value: Boolean) {
        showResizeButton = value

        zoomButton?.setVisibility(if (showResizeButton) VISIBLE else INVISIBLE)
    }

    /**
     * updateProgressBar also rewrites these visibilities on every refresh from the same flag.
     */
    fun setShowSeekBar(value: Boolean) {
        showSeekBar = value

        if (showSeekBar) {
            progressBar?.setVisibility(VISIBLE)
            timeText?.setVisibility(VISIBLE)
        } else {
            progressBar?.setVisibility(GONE)
            timeText?.setVisibility(GONE)
        }
    }

    /**
     * updateSeekButtons recomputes enabled state and alpha on each refresh from this flag and the
     * position.
     */
    fun setShowSeekButton(value: Boolean) {
        showSeekButton = value

        forward10secButton?.setAlpha(if (showSeekButton) 1.0f else 0.5f)
        forward30secButton?.setAlpha(if (showSeekButton) 1.0f else 0.5f)
        previous10secButton?.setAlpha(if (showSeekButton) 1.0f else 0.5f)
        previous30secButton?.setAlpha(if (showSeekButton) 1.0f else 0.5f)
        forward10secButton?.isEnabled = (showSeekButton)
        forward30secButton?.isEnabled = (showSeekButton)
        previous10secButton?.isEnabled = (showSeekButton)
        previous30secButton?.isEnabled = (showSeekButton)
    }

    fun setShowSettingButton(value: Boolean) {
        showSettingButton = value

        settingButton?.setVisibility(if (showSettingButton) VISIBLE else GONE)
        bitrateText?.setVisibility(if (showSettingButton) VISIBLE else GONE)
    }

    fun setVideoRelease(videoRelease: Boolean) {
        this.videoRelease = videoRelease
    }

    /**
     * Holds the view weakly, so queued messages do not keep it alive; a message for a collected
     * view does nothing.
     */
    private class ControllerHandler internal constructor(mediaController: MediaControllerView) :
        Handler() {
        private val mediaControllerRef = WeakReference(mediaController)

        override fun handleMessage(msg: Message) {
            val view = mediaControllerRef.get()

            when (msg.what) {
                FADE_OUT -> view?.hideController()
                // Refreshes, then schedules the next tick on the next whole second: position 12300
                // gives a 700 ms delay. The loop ends when there is no player, during a drag,
                // while hidden or while paused; show and seekTo restart it.
                SHOW_PROGRESS -> {
                    if (view != null) {
                        val pos = updatePositionStatic(view, -1)
                        Logger2.debug("Media position $pos")
                        Logger2.debug("Media playing ${getMediaPlayer(view)?.isPlaying()}")
                        if (getMediaPlayer(view) == null) {
                            removeMessages(SHOW_PROGRESS)
                            return
                        }
                        try {
                            if (!isUserSeeking(view) && isShowing(view)) {
                                val player = getMediaPlayer(view)
                                if (player?.isPlaying() == true) {
                                    val message = obtainMessage(SHOW_PROGRESS)
                                    sendMessageDelayed(message, (1000 - pos % 1000).toLong())
                                }
                            }
                        } catch (e: Exception) {
                            Logger2.error(e)
                        }
                    }
                }
                ENABLE_CONTROLS -> view?.setControlsEnabled(true)
                // Second half of a deferred seek: the start that togglePlayback delays by 500 ms.
                START_PLAYER -> if (view != null) getMediaPlayer(view)?.start()
            }
        }
    }

    /**
     * Reads the drawable at index 2 of ResourceIds.mediaRouteButtonAttrs under the MediaRouter
     * theme and recycles the attributes. It tints the drawable white before giving it to the cast
     * button, which the Cast framework then sets up.
     */
    private fun initCastButton() {
        val mediaRouterThemeAttrs = ContextThemeWrapper(
            context,
            R.style.Theme_MediaRouter,
        )
            .obtainStyledAttributes(
                null,
                ResourceIds.mediaRouteButtonAttrs,
                R.attr.mediaRouteButtonStyle,
                0,
            )
        val remoteIndicatorDrawable = mediaRouterThemeAttrs.getDrawable(
            2,
        )
        mediaRouterThemeAttrs.recycle()
        if (remoteIndicatorDrawable != null) {
            DrawableCompat.setTint(
                remoteIndicatorDrawable,
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
        }
        castButton?.setRemoteIndicatorDrawable(remoteIndicatorDrawable)
        castButton?.let { CastButtonFactory.setUpMediaRouteButton(context, it) }
        castButton?.apply { setOnClickListener(castButtonClickListener) }
    }

    /**
     * Declared below initCastButton but initialized with the object, before setAnchorView can call
     * initCastButton.
     */
    private val castButtonClickListener = View.OnClickListener {
        onChromeCastButtonListener?.invoke()
    }

    /**
     * Only live BRIGHT_COVE sources recompute duration as elapsed time: a stream that started 90
     * minutes ago gives 5400000. Other sources keep the duration set from outside or from the
     * player.
     */
    private fun updateLiveDuration() {
        if (videoSourceIsBrightCove() && videoPlayStatus == VideoPlayStatus.LIVE) {
            duration = (nowInJstMillis() - timeStart).toInt()
        }
    }

    private fun videoSourceIsBrightCove(): Boolean = libName == VideoSourceType.BRIGHT_COVE

    /**
     * Needs an inflated layout. Playing shows the pause icon, hidden in MULTI. Paused always shows
     * the play icon.
     */
    private fun updatePauseButton() {
        if (controllerView == null || pauseButton == null) {
            return
        }
        pauseButton?.apply {
            if (!pauseVideo) {
                visibility = if (isMultiPlay()) {
                    GONE
                } else {
                    VISIBLE
                }
                setImageResource(R.drawable.ic_pause)
            } else {
                visibility = VISIBLE
                setImageResource(R.drawable.ic_play)
            }
        }
    }

    /**
     * A non-negative argument overrides the position, as in a drag preview. -1 picks a source in
     * priority order: live offset, release position, stored pause position, then the player.
     * Returns the displayed position, which the handler uses to align its next tick.
     */
    private fun updatePosition(currentPosition: Int): Int {
        val player = mediaPlayer ?: return 0

        if (isLive()) {
            updateLiveDuration()
        }

        var visibleCurrentPosition = currentPosition

        when {
            visibleCurrentPosition >= 0 -> {
                Logger2.debug("Movie position override: $visibleCurrentPosition")
            }
            isLive() -> {
                Logger2.debug("Movie position timeSeekLive $timeSeekLive")

                // With duration 600000 and timeSeekLive 60000, the displayed position is 540000.
                visibleCurrentPosition = duration - timeSeekLive
            }
            videoRelease -> {
                visibleCurrentPosition = currentPositionRelease
            }
            pauseVideo && preventSeekWhenPause -> {
                visibleCurrentPosition = currentPositionPause
            }
            else -> {
                visibleCurrentPosition = player.getCurrentPosition()
            }
        }

        if (currentPosition < 0) {
            Logger2.info("Movie position current: $visibleCurrentPosition")
        }

        Logger2.info("Movie position: $visibleCurrentPosition")

        // Read from the player once, while still unknown, and kept after that.
        if (duration == -1) {
            duration = mediaPlayer?.getDuration() ?: 0
        }

        // Despite its name, this holds a ms position clamped to the duration.
        var visibleBufferedPercentage = Math.min(visibleCurrentPosition, duration)

        if (isLive()) {
            // Within 1 s of the edge, the position snaps to the edge. With duration 600400 and
            // position 599600, both become 600400, then round down to 600000, so the bar is full.
            if ((duration - visibleBufferedPercentage) <= 1000) {
                visibleBufferedPercentage = duration
            }

            // The live progress bar moves in whole seconds.
            val remainingLongDuration = duration / 1000 * 1000
            val roundedProgress = visibleBufferedPercentage / 1000 * 1000

            updateSeekButtons(visibleBufferedPercentage)

            updateProgressBar(
                formatTime(visibleBufferedPercentage),
                roundedProgress,
                0,
                0,
                remainingLongDuration,
            )

            return visibleBufferedPercentage
        }

        // For non-live content the bar's max is the raw duration, so progress maps one to one onto
        // milliseconds.
        updateSeekButtons(visibleBufferedPercentage)

        updateProgressBar(
            formatTime(visibleBufferedPercentage),
            visibleBufferedPercentage,
            0,
            0,
            duration,
        )

        return visibleBufferedPercentage
    }

    /**
     * Rewind buttons need at least their step behind the position; forward buttons need at least
     * their step remaining. At 25000 of 600000, back 10 s is enabled and back 30 s is disabled and
     * dimmed. With showSeekButton false, all are disabled at half alpha.
     */
    private fun updateSeekButtons(visibleCurrentPosition: Int) {
        previous10secButton?.isEnabled =
            showSeekButton && visibleCurrentPosition >= 10000
        previous10secButton?.alpha =
            if (showSeekButton) alphaFor(visibleCurrentPosition >= 10000) else 0.5f
        previous30secButton?.isEnabled =
            showSeekButton && visibleCurrentPosition >= 30000
        previous30secButton?.alpha =
            if (showSeekButton) alphaFor(visibleCurrentPosition >= 30000) else 0.5f

        val remainingDuration = duration - visibleCurrentPosition
        forward10secButton?.isEnabled =
            showSeekButton && remainingDuration >= 10000
        forward10secButton?.alpha =
            if (showSeekButton) alphaFor(remainingDuration >= 10000) else 0.5f
        forward30secButton?.isEnabled =
            showSeekButton && remainingDuration >= 30000
        forward30secButton?.alpha =
            if (showSeekButton) alphaFor(remainingDuration >= 30000) else 0.5f

        if (showSeekBar) {
            progressBar?.visibility = VISIBLE
        }
    }

    /**
     * Sets the range before the progress, so the value is not clamped to an old max. -1 skips an
     * update, while the 0 passed by callers clears the secondary progress.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun updateProgressBar(
        time: String,
        currentProgress: Int,
        secondaryProgress: Int,
        min: Int,
        max: Int,
    ) {
        Logger2.info("=== $min~$max cur=$currentProgress")

        progressBar?.apply {
            setMin(min)
            setMax(max)

            if (currentProgress != -1) {
                setProgress(currentProgress)
            }
            if (secondaryProgress != -1) {
                setSecondaryProgress(secondaryProgress)
            }
        }

        // With the seek bar hidden, the bar consumes its touches, and the skip buttons, time and
        // bar are made invisible on every refresh.
        if (!showSeekBar) {
            progressBar?.setOnTouchListener(
                View.OnTouchListener { bar, event ->
                    consumeTouch(bar, event)
                },
            )
            previous10secButton?.visibility = INVISIBLE
            previous30secButton?.visibility = INVISIBLE
            forward10secButton?.visibility = INVISIBLE
            forward30secButton?.visibility = INVISIBLE
            timeText?.visibility = INVISIBLE
            progressBar?.visibility = INVISIBLE
        } else {
            progressBar?.setOnTouchListener(
                View.OnTouchListener { bar: View, ev: MotionEvent ->
                    passTouch(bar, ev)
                },
            )
            previous10secButton?.visibility = View.VISIBLE
            previous30secButton?.visibility = View.VISIBLE
            forward10secButton?.visibility = View.VISIBLE
            forward30secButton?.visibility = View.VISIBLE
            timeText?.visibility = View.VISIBLE
            progressBar?.visibility = View.VISIBLE
        }

        if (isLive()) {
            timeText?.visibility = View.VISIBLE

            // Shows the distance behind live once it reaches a second: timeSeekLive 65000 shows
            // "-01:05". At the edge the text is blank.
            timeText?.text =
                if (timeSeekLive >= 1000) {
                    "-" + formatTime(timeSeekLive)
                } else {
                    ""
                }
        } else {
            if (showSeekBar) {
                timeText?.visibility = View.VISIBLE
                // Non-live text is elapsed over total, for example "01:05 / 10:00".
                timeText?.text = "$time / ${formatTime(duration)}"
            } else {
                timeText?.visibility = View.GONE
            }
        }

        // The live label appears for LIVE and MULTI content.
        liveText?.visibility = if (isLive() || isMultiPlay()) VISIBLE else GONE
    }

    /**
     * Only a Context constructor is declared, so the view is created in code.
     */
    constructor(context: Context) : super(context) {
        setupFocus()
    }

    /**
     * Focusable so dispatchKeyEvent receives keys; FOCUS_AFTER_DESCENDANTS lets child controls
     * such as the pause button take focus first.
     */
    private fun setupFocus() {
        isFocusable = true
        isFocusableInTouchMode = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        requestFocus()
    }

    /**
     * Message codes for ControllerHandler and accessors it uses to read the view's private state.
     * sDefaultTimeout is the fade delay in ms.
     */
    companion object {
        private const val sDefaultTimeout = 3000
        private const val FADE_OUT = 1
        private const val SHOW_PROGRESS = 2
        private const val ENABLE_CONTROLS = 3
        private const val START_PLAYER = 4

        private fun getMediaPlayer(v: MediaControllerView): MediaPlayerControl? =
            v.mediaPlayer

        private fun isUserSeeking(v: MediaControllerView): Boolean = v.userSeeking

        private fun isShowing(v: MediaControllerView): Boolean = v.showing

        private fun updatePositionStatic(v: MediaControllerView, p: Int): Int =
            v.updatePosition(p)
    }

    /**
     * Drops every pending fade, refresh and deferred start, so nothing runs on this view after
     * teardown. A seek waiting for START_PLAYER is then not resumed.
     */
    fun clearMessages() {
        handler.removeCallbacksAndMessages(null)
    }
}
