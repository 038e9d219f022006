/*
 * Adds picture-in-picture support to subscription activities. It checks the device feature and the
 * app-op, builds the PiP window's three remote actions from PipViewModel state, and enters,
 * refreshes or leaves PiP when the view model's events fire. While the activity is in PiP, a
 * broadcast receiver is registered, so taps on those actions come back as intents carrying a
 * control type extra, which are forwarded to view model triggers. hasPipFeature must run before
 * isInPipMode can return true, because it sets the controls-enabled flag that isInPipMode also
 * checks. onStop records a timestamp that the next mode change compares against.
 */
package jp.co.solvodor.ui.base.pip

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Rational

import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import jp.co.solvodor.ui.base.SubscriptionActivity
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment
import jp.co.solvodor.utils.AppUtils
import jp.softbank.mb.baseball.R
import logging.Logger2 as Logger

abstract class PipActivity<ViewBinding : ViewDataBinding, ViewModel : BaseSubscriptionViewModel> :
    SubscriptionActivity<ViewBinding, ViewModel>() {

    protected val pipViewModel: PipViewModel by viewModels()

    /**
     * Read fresh each time params are built, so the returned bounds are the ones in effect at that
     * moment.
     */
    protected abstract fun getSourceRectHint(): Rect

    private val actionName by lazy { "video_pip_control" }

    private val controlTypeKey by lazy { "control_type" }

    /**
     * Control types 1 to 4 are sent as the controlTypeKey extra and matched by the receiver. The
     * receiver reads 0 when the extra is absent, and 0 matches no branch.
     */
    private val rewindControlType by lazy { 1 }

    private val pauseControlType by lazy { 2 }

    private val playControlType by lazy { 3 }

    private val stopControlType by lazy { 4 }

    /**
     * Request codes 5 to 8 give each enabled action its own PendingIntent. PendingIntent matching
     * ignores extras, so actions sharing a code and action string would reuse one intent and its
     * first extra.
     */
    private val rewindRequestCode by lazy { 5 }

    private val pauseRequestCode by lazy { 6 }

    private val playRequestCode by lazy { 7 }

    private val forwardRequestCode by lazy { 8 }

    /**
     * Epoch milliseconds of the last onStop, and 0 until the first stop.
     */
    private var lastStopTime: Long = 0

    private val receiver by lazy {
        object : BroadcastReceiver() {

            /**
             * Ignores foreign actions and any tap that arrives outside PiP. Disabled actions carry
             * either no extra (read as 0) or a negated type such as -4. Neither matches a branch,
             * so tapping them does nothing.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null || intent.action != actionName) {
                    return
                }

                if (isInPipMode()) {
                    when (intent.getIntExtra(controlTypeKey, 0)) {
                        rewindControlType -> pipViewModel.triggerExitFullscreen()
                        pauseControlType -> pipViewModel.triggerSeekBack()
                        playControlType -> pipViewModel.triggerSeekForward()
                        stopControlType -> pipViewModel.triggerUnmute()
                    }
                }
            }
        }
    }

    /**
     * Besides reporting the system feature, stores it as controls-enabled in the view model, which
     * isInPipMode and onUserLeaveHint both require.
     */
    private fun hasPipFeature(): Boolean {
        val hasSystemFeature =
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        pipViewModel.setControlsEnabled(hasSystemFeature)
        return hasSystemFeature
    }

    /**
     * A null AppOpsManager makes the comparison null == MODE_ALLOWED, so the result is false. Q
     * and later use unsafeCheckOpNoThrow and older releases use checkOpNoThrow, both with this
     * app's uid and package.
     */
    private fun isPipAppOpAllowed(): Boolean {
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        val isAllow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpsManager?.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            appOpsManager?.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                packageName
            ) == AppOpsManager.MODE_ALLOWED
        }
        return isAllow
    }

    /**
     * Rebuilds all three actions from current state, applies them with setPictureInPictureParams
     * and returns the same params, so callers can also pass them to enterPictureInPictureMode.
     * Example: fullscreen, playing and not muted gives an enabled rewind, pause, and the disabled
     * forward icon.
     */
    private fun updatePictureInPictureParams(status: PipViewModel.PlaybackState): PictureInPictureParams {
        Logger.debug(
            "PIP ${localClassName} updatePictureInPictureParams ${status} back=${pipViewModel.isFullscreen()} next=${pipViewModel.isMuted()}"
        )
        // Unavailable actions use negated codes so their PendingIntents stay distinct
        val actions = listOf(
            if (pipViewModel.isFullscreen()) {
                createRemoteAction(
                    R.drawable.ic_back_10,
                    R.string.fast_rewind,
                    rewindRequestCode,
                    rewindControlType
                )
            } else {
                createRemoteAction(
                    R.drawable.ic_back_10_disable,
                    R.string.fast_rewind,
                    -rewindRequestCode,
                    -rewindControlType,
                    false
                )
            },
            if (status == PipViewModel.PlaybackState.PLAYING) {
                createRemoteAction(
                    R.drawable.ic_pause_white_24dp,
                    R.string.pause_or_resume,
                    pauseRequestCode,
                    pauseControlType
                )
            } else {
                createRemoteAction(
                    R.drawable.ic_play_arrow_white_24dp,
                    R.string.pause_or_resume,
                    playRequestCode,
                    playControlType
                )
            },

            if (pipViewModel.isMuted()) {
                createRemoteAction(
                    R.drawable.ic_next_10,
                    R.string.fast_forward,
                    forwardRequestCode,
                    stopControlType
                )
            } else {
                createRemoteAction(
                    R.drawable.ic_next_10_disable,
                    R.string.fast_forward,
                    -forwardRequestCode,
                    -stopControlType
                )
            }
        )
        // The aspect ratio is fixed at 16:9 whatever the size of the hint rect.
        val param = PictureInPictureParams.Builder()
            .setActions(actions)
            .setAspectRatio(Rational(16, 9))
            .setSourceRectHint(getSourceRectHint())
            .build()
        setPictureInPictureParams(param)
        return param
    }

    /**
     * With enable false the intent gets no control type extra. FLAG_IMMUTABLE stops the sender
     * from adding to the intent.
     */
    private fun createRemoteAction(
        @DrawableRes iconResId: Int,
        @StringRes titleResId: Int,
        requestCode: Int,
        controlType: Int,
        enable: Boolean = true
    ): RemoteAction {
        val icon = Icon.createWithResource(this@PipActivity, iconResId)
        val title = getString(titleResId)
        val contentDescription = getString(titleResId)
        val intent = Intent(actionName)
        if (enable) {
            intent.putExtra(controlTypeKey, controlType)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            this@PipActivity,
            requestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )

        return RemoteAction(icon, title, contentDescription, pendingIntent)
    }

    private fun exitPipMode() {
        Logger.debug("PIP ${localClassName} exitPipMode")
        // Only acts while in PiP. REORDER_TO_FRONT brings an existing MainActivity instance
        // forward rather than stacking a new one.
        if (isInPipMode()) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    fun isInPipMode(): Boolean {
        // False whenever the feature check failed, even if the system reports PiP mode.
        val control = pipViewModel.isControlsEnabled() && isInPictureInPictureMode
        Logger.debug("PIP ${localClassName} isPipMode = $control")
        return control
    }

    fun canEnterPipMode(): Boolean {
        return hasPipFeature() && isPipAppOpAllowed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached only when the device supports PiP, so on other devices the view
        // model's events never enter, refresh or close PiP here.
        if (hasPipFeature()) {
            pipViewModel.getPlaybackStateEvent().observe(this) {
                enterPictureInPictureMode(updatePictureInPictureParams(it))
            }

            // Refreshes actions only while in PiP. Outside it, the state change is ignored, and
            // the next entry rebuilds the actions anyway.
            pipViewModel.getStateChangeEvent().observe(this) {
                if (isInPipMode()) {
                    updatePictureInPictureParams(it)
                }
            }

            pipViewModel.getCloseEvent().observe(this) {
                exitPipMode()
            }

        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Logger.debug("PIP ${localClassName} onPictureInPictureModeChanged isInPictureInPictureMode = $isInPictureInPictureMode, newConfig.orientation = ${newConfig.orientation}")
        // pipMode mirrors the PiP flag on every mode change.
        pipViewModel.getPipMode().value = isInPictureInPictureMode
        // The receiver is registered on each entry and unregistered on each exit, so it only hears
        // action taps while the PiP window exists.
        if (isInPictureInPictureMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, IntentFilter(actionName), Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, IntentFilter(actionName))
            }
        } else {
            // unregisterReceiver throws if the receiver is not registered, for instance on an exit
            // with no prior entry. The failure is logged and swallowed.
            runCatching {
                unregisterReceiver(receiver)
            }.onFailure {
                Logger.error(it)
            }
        }
        // A stop right before the mode change means the PiP window was closed
        if (System.currentTimeMillis() - lastStopTime < 1000) {
            // Example: onStop at 10,000 ms and a mode change at 10,400 ms give 400 < 1000, so this
            // logs. With lastStopTime still 0 the difference is huge and nothing is logged. Only
            // logging follows either way.
            Logger.debug("PIP click close in pip mode")
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("PIP ${localClassName} onResume")
    }

    override fun onStop() {
        super.onStop()
        lastStopTime = System.currentTimeMillis()
        Logger.debug("PIP ${localClassName} onStop")
        // Reports playback as stopped to the view model each time the activity stops.
        pipViewModel.setPlaybackState(false)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app triggers replay only when PiP controls are enabled and the visible
        // navigation fragment is a video or live player.
        if (pipViewModel.isControlsEnabled()) {
            Logger.debug("PIP ${localClassName} onUserLeaveHint")
            val fragment = AppUtils.getCurrentNavigationFragment(supportFragmentManager)
            if (fragment is PlayVideoFragment || fragment is PlayLiveFragment) {
                pipViewModel.triggerReplay()
            }
        }
    }
}
