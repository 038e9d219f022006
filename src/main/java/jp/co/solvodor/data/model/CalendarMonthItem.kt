/*
 * Holds one calendar month with an optional selected date and schedule strings; it can be
 * parcelled and converted to and from JSON by Moshi.
 */
package jp.co.solvodor.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CalendarMonthItem(
    val year: Int,
    val month: Int,
    var selectedDate: String? = null,
    var scheduleInMonth: MutableList<String>? = null
) : Parcelable
