/*
 * Watches the device angle and rotates the fragment when the angle drifts more than 30 degrees
 * from its current orientation. It then schedules orientationRunnable after 500 ms. Nothing
 * happens while the user has paused, casting is on, a transition is running, or system auto-rotate
 * is off.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.content.Context
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import kotlin.math.abs

class RotationListener(private val fragment: MultiViewPlayerFragment, context: Context) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(rawOrientation: Int) {
        // The platform reports ORIENTATION_UNKNOWN when the device lies close to flat, so no
        // rotation is attempted then.
        if (rawOrientation == ORIENTATION_UNKNOWN) return
        // Angles within 30 degrees of upright count as portrait (0)
        val orientation = if (rawOrientation in 330..360 || rawOrientation in 0..30) 0 else rawOrientation
        // Example: with orientationDegrees 0, a raw 45 rotates, while a raw 20 maps to 0 and does
        // not.
        if (abs(orientation - fragment.orientationDegrees) > 30) {
            if (fragment.viewModel.pausedByUser.value != true && fragment.parentViewModel.casting.value != true && !fragment.isTransitioning) {
                val isAutoRotateEnabled = Settings.System.getInt(fragment.context?.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                if (isAutoRotateEnabled) {
                    fragment.rotateToOrientation(orientation)
                    // This drops every pending post on uiHandler, so rapid rotations leave just
                    // one delayed runnable.
                    fragment.uiHandler.removeCallbacksAndMessages(null)
                    fragment.uiHandler.postDelayed(fragment.orientationRunnable, 500)
                }
            }
        }
    }
}
