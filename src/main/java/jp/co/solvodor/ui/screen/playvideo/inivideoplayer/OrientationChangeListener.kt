/*
 * Watches the sensor angle and schedules the fragment's orientation-change task once the angle
 * moves more than 30 degrees from fragment.orientation. It reads and writes that field and posts
 * to fragment.mHandler, so several qualifying readings within 500 ms collapse into one run.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import android.content.Context
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener

internal class OrientationChangeListener(private val fragment: VideoPlayerFragment,context: Context) :
    OrientationEventListener(
        context,
        SensorManager.SENSOR_DELAY_NORMAL
    ) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        var orientation = orientation
        // Angles from 330 to 360 and from 0 to 30 count as upright; for example, with a stored 0,
        // a reading of 345 becomes 0, differs by 0 and is ignored.
        if (330 <= orientation && orientation < 361 || orientation >= 0 && orientation < 31) {
            orientation = 0
        }

        // A null loading value counts as not loading, and a missing auto-rotate setting reads as
        // 0, which blocks the change.
        if (Math.abs(orientation - fragment.orientation) > 30 && fragment.viewModel.loading.value != true){
            val autoRotate = Settings.System.getInt(fragment.context?.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            if (autoRotate == 1 &&
                !fragment.isInPipActivity() && fragment.isAdded
            ) {
                // The new angle is stored before scheduling so later readings compare against it,
                // and removing the pending task first restarts the 500 ms delay.
                fragment.orientation = orientation
                fragment.mHandler.removeCallbacks(fragment.mTaskChangeOrientation)
                fragment.mHandler.postDelayed(fragment.mTaskChangeOrientation,500)
            }
        }
    }
}
