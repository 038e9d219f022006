/*
 * Parses, formats and shifts dates with SimpleDateFormat and Calendar, and returns null instead of
 * throwing on blank patterns or parse errors. Failures go through logException, which prints only
 * in debug builds. Several helpers convert between device-local time and JST by adding or
 * subtracting the difference between the two zone offsets.
 */
package jp.co.solvodor.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.reformatDate(oldFormat: String, newFormat: String, locale: Locale = Locale.getDefault()): String? {
    return if (isBlank() || oldFormat.isBlank() || newFormat.isBlank()) {
        null
    } else {
        try {
            val dateFormat = SimpleDateFormat(oldFormat, locale)
            val date = dateFormat.parse(this)
            // Reusing the same formatter keeps the locale for the output pattern.
            dateFormat.applyPattern(newFormat)
            date?.let { dateFormat.format(it) }
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
}

fun nowMillis(): Long {
    return System.currentTimeMillis()
}

fun nowInJstMillis(): Long {
    val calendar = Calendar.getInstance()
    val timezoneLocal = calendar.timeZone
    // Offsets are taken at the current instant, so any daylight saving on the device is included.
    val offsetLocal = timezoneLocal.getOffset(calendar.timeInMillis)
    val timezoneJst = TimeZone.getTimeZone("GMT+9:00") // Japan Standard Time (JST)
    val offsetJst = timezoneJst.getOffset(calendar.timeInMillis)
    // Example: on a UTC device offsetLocal is 0 and offsetJst is 9 hours, so the result is now
    // plus 9 hours.
    return calendar.timeInMillis - (offsetLocal - offsetJst) // Apply the offset since its from GMT
}

@Throws(IllegalArgumentException::class)
fun daysInMonth(month: Int, year: Int): Int {
    // Month uses the zero-based Calendar constants, and any other value throws; February of 1900
    // gives 28 days and February of 2000 gives 29.
    return when (month) {
        Calendar.FEBRUARY -> {
            val isLeap = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
            if (isLeap) 29 else 28
        }
        Calendar.APRIL, Calendar.JUNE, Calendar.SEPTEMBER, Calendar.NOVEMBER -> 30
        Calendar.JANUARY, Calendar.MARCH, Calendar.MAY, Calendar.JULY, Calendar.AUGUST,
        Calendar.OCTOBER, Calendar.DECEMBER -> 31
        else -> throw IllegalArgumentException("Invalid Month")
    }
}


fun Date.tomorrow(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.add rolls over month and year boundaries, so 31 January becomes 1 February.
    calendar.add(Calendar.DATE, 1)
    return calendar.time
}

fun Date.yesterday(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, -1)
    return calendar.time
}

fun yesterdayStartJstMillis(): Long {
        val calendar = Calendar.getInstance()
        val timezoneLocal = calendar.timeZone
        val offsetLocal = timezoneLocal.getOffset(calendar.timeInMillis)
        val timezoneJst = TimeZone.getTimeZone("GMT+9:00") // Japan Standard Time (JST)
        val offsetJst = timezoneJst.getOffset(calendar.timeInMillis)
        // Zeroing the clock fields gives local midnight of today before stepping back one day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DATE, -1)
        // Here the offset difference is added: on a UTC device the result is local midnight
        // yesterday minus 9 hours.
        return (calendar.timeInMillis + (offsetLocal - offsetJst))
}

fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun String.parseDate(format: String, locale: Locale = Locale.getDefault()): Date? {
    return if (isBlank() || format.isBlank()) {
        null
    } else {
        try {
            SimpleDateFormat(format, locale).parse(this)
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
}

/**
 * Returns the parsed date as epoch milliseconds, or null whenever parseDate returns null.
 */
fun String.parseDateToMillis(format: String, locale: Locale = Locale.getDefault()): Long? {
    return parseDate(format, locale)?.time
}

fun String.parseDateToMillisJst(format: String, locale: Locale = Locale.getDefault()): Long? {
    return try {
        val calendar = Calendar.getInstance()
        SimpleDateFormat(format, locale).parse(this)?.let { date ->
            calendar.time = date
        }
        val timezoneLocal = calendar.timeZone
        val offsetLocal = timezoneLocal.getOffset(calendar.timeInMillis)
        val timezoneJst = TimeZone.getTimeZone("GMT+9:00") // Japan Standard Time (JST)
        val offsetJst = timezoneJst.getOffset(calendar.timeInMillis)
        // Same shift as nowInJstMillis, applied to the parsed instant, with both offsets taken at
        // that instant.
        return (calendar.timeInMillis - (offsetLocal - offsetJst))
    } catch (e: Exception) {
        e.logException()
        null
    }
}

fun Long.formatMillis(format: String, locale: Locale = Locale.getDefault()): String? {
    return if (format.isBlank()) {
        null
    } else {
        try {
            // Date(this) treats the receiver as epoch milliseconds.
            SimpleDateFormat(format, locale).format(Date(this))
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
}

fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String? {
    return if (format.isBlank()) {
        null
    } else {
        try {
            SimpleDateFormat(format, locale).format(this)
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
}
