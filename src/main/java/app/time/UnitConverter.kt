// Reaches the internal TimeUnit of DurationUnit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.time.DurationUnit

/**
 * Converts between DurationUnit values through their underlying java.util.concurrent TimeUnit.
 */
internal object UnitConverter {
    public fun convertTimeUnit(
            data: Long,
            sourceUnit: DurationUnit,
            targetUnit: DurationUnit
    ): Long {
        // TimeUnit.convert truncates toward zero and saturates on overflow; for example, 1500 ms
        // to seconds gives 1.
        return targetUnit.timeUnit.convert(data, sourceUnit.timeUnit)
    }

    public fun convertTimeUnitValue(
            data: Long,
            sourceUnit: DurationUnit,
            targetUnit: DurationUnit
    ): Long {
        // Same conversion as convertTimeUnit.
        return targetUnit.timeUnit.convert(data, sourceUnit.timeUnit)
    }
}
