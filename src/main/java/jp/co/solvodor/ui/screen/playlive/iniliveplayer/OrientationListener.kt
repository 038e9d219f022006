/*
 * Turns sensor orientation readings into debounced rotation requests on the live player fragment.
 * A reading acts only when it differs from the fragment's last orientation by more than 30
 * degrees, neither view model locks rotation, system auto-rotate is on, rotation is not suppressed
 * and the fragment is added; it then stores the target angle and reschedules the fragment's
 * orientation runnable.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener
import kotlin.math.abs

internal class OrientationListener(
    private val fragment: LivePlayerFragment,
    context: Context
) : OrientationEventListener(context, 3) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        var degrees = orientation
        // Angles close to upright count as 0
        if (degrees in 330..360 || degrees in 0..30) {
            degrees = 0
        }
        // Example: with last orientation 0, a reading of 45 passes, while 340 snaps to 0 and does
        // not.
        if (abs(degrees - fragment.lastOrientation) > 30) {
            if (fragment.viewModel.isRotationLocked.value != true && fragment.playerViewModel.isRotationLocked.value != true) {
                val context = fragment.context
                if (Settings.System.getInt(context?.contentResolver, "accelerometer_rotation", 0) == 1 &&
                    !fragment.isRotationSuppressed && fragment.isAdded
                ) {
                    fragment.targetOrientation = degrees
                    // Debounce: apply the orientation only after it stays stable for a moment
                    fragment.handler.removeCallbacks(fragment.orientationRunnable)
                    fragment.handler.postDelayed(fragment.orientationRunnable, 500L)
                }
            }
        }
    }
}
