// Reaches the internal raw-value constructor of Duration.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit

public fun durationOfParts(long: Long, int: Int): Duration {
    return encodePartsNanos(long, int)
}

public fun durationOfMillis(long: Long): Duration {
    return encodeMillis(long)
}

public fun durationOfMillisScaled(long: Long): Long {
    return millisToNanos(long)
}

// The lowest bit of the raw value marks the unit: 0 for nanoseconds, 1 for milliseconds.
private fun encodePartsNanos(secLong: Long, nanoSecInt: Int): Duration = Duration((secLong shl 1) + nanoSecInt)

/**
 * The shift frees the low bit, and + 1 marks the value as milliseconds.
 */
private fun encodeMillis(long: Long): Duration = Duration((long shl 1) + 1L)

/**
 * The low bit stays 0, which marks nanoseconds.
 */
private fun encodeNanos(long: Long): Duration = Duration(long shl 1)

/**
 * For example, 3 ms gives 3_000_000.
 */
private fun millisToNanos(long: Long): Long = long * 1_000_000L

/**
 * An Int of at most SECONDS fits in Long nanoseconds even after the shift: 2^31 × 10^9 × 2 is
 * about 4.3e18. Larger units go through the range check.
 */
public fun Int.toDurationInt(unit: DurationUnit): Duration {
    return if (unit <= DurationUnit.SECONDS) encodeNanos(UnitConverter.convertTimeUnitValue(this.toLong(), unit, DurationUnit.NANOSECONDS)) else this.toLong().toDurationLong(unit)
}

public fun Long.toDurationLong(unit: DurationUnit): Duration {
    val nanos = DurationUnit.NANOSECONDS
    // Largest nanosecond count that is still kept in the nanosecond encoding.
    val limit = UnitConverter.convertTimeUnitValue(4611686018426999999L, nanos, unit)
    // Inside the limit the value converts to nanoseconds without overflow. Outside it,
    // milliseconds are clamped to ±Long.MAX_VALUE / 2 so the shift keeps its sign. For SECONDS the
    // limit truncates to 4611686018.
    return if (this in -limit..limit) {
        encodeNanos(UnitConverter.convertTimeUnitValue(this, unit, nanos))
    } else encodeMillis(
            UnitConverter.convertTimeUnit(this, unit, DurationUnit.MILLISECONDS).coerceIn(
                    -Long.MAX_VALUE / 2,
                    Long.MAX_VALUE / 2
            )
    )
}
