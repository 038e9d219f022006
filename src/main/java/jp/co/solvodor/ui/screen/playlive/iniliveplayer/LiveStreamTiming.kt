/*
 * Snapshots, at construction, how long the live broadcast has run and where the player stands,
 * then extrapolates the broadcast's running time from the wall clock. Elapsed time is the JST
 * clock minus liveStartDateMillis, and the margin is the player position minus that elapsed time,
 * fixed once built.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.nowMillis

class LiveStreamTiming(
    private val initTimeMillis: Long = nowMillis(),
    private val liveStartDateMillis: Long,
    val initLiveStreamDurationMillis: Int,
) {
    private val startOffsetMillis = 0
    /**
     * Elapsed broadcast time at construction; toInt keeps only the low 32 bits, so the value holds
     * for gaps under about 24.8 days. Example: start 10:00:00 and now 10:05:00 give 300000.
     */
    private val initDurationMillis = (nowInJstMillis() - liveStartDateMillis).toInt()
    private val initLiveStreamPositionMillis = initLiveStreamDurationMillis - startOffsetMillis
    /**
     * Example: a player duration of 290000 against 300000 elapsed gives a margin of -10000.
     */
    private val streamMarginMillis = initLiveStreamPositionMillis - initDurationMillis

    fun getCurrentDurationMillis(): Int {
        return initDurationMillis + (nowMillis() - initTimeMillis).toInt()
    }

    // difference between live broadcast duration and player position
    fun getStreamMarginMillis(): Int {
        return streamMarginMillis
    }

    override fun toString() =
        "initTimeMillis $initTimeMillis, liveStartDateMillis $liveStartDateMillis, initLiveStreamDurationMillis $initLiveStreamDurationMillis, " +
        "initDurationMillis $initDurationMillis, initLiveStreamPositionMillis $initLiveStreamPositionMillis, streamMarginMillis $streamMarginMillis"

    /**
     * Compares only the three constructor values, and hashCode mixes the same three; the derived
     * fields, which also hold the clock reading taken at construction, are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveStreamTiming) return false

        if (initTimeMillis != other.initTimeMillis) return false
        if (liveStartDateMillis != other.liveStartDateMillis) return false
        if (initLiveStreamDurationMillis != other.initLiveStreamDurationMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initTimeMillis.hashCode()
        result = 31 * result + liveStartDateMillis.hashCode()
        result = 31 * result + initLiveStreamDurationMillis.hashCode()
        return result
    }
}
