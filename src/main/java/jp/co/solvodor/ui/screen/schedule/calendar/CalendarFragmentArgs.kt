/*
 * Rebuilds the calendar screen's arguments from a navigation Bundle, failing fast when either
 * expected key is absent.
 */
package jp.co.solvodor.ui.screen.schedule.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class CalendarFragmentArgs(
    val selectedDate: String?,
    val schedules: Array<String>?,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("BundleDeprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = CalendarFragmentArgs::class.java.classLoader
            val __selectedDate : String?
            if (bundle.containsKey("selectedDate")) {
                __selectedDate = bundle.getString("selectedDate")
            } else {
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            }
            val __schedules : Array<String>?
            if (bundle.containsKey("schedules")) {
                __schedules = bundle.getStringArray("schedules")
            } else {
                throw IllegalArgumentException("Required argument \"schedules\" is missing and does not have an android:defaultValue")
            }
            return CalendarFragmentArgs(__selectedDate, __schedules)
        }
    }
}
