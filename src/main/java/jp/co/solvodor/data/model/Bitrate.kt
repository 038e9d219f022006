/*
 * Models a selectable bitrate choice that can be parceled, and maps between raw stream bandwidths
 * and the four BitrateType levels. getAllBitrateTypeInMovie reduces nested bandwidth lists to the
 * distinct levels present in them. getListBitrate turns those levels into Bitrate rows, marking
 * the current choice, or the nearest level at or above it, as selected.
 * getBandwidthFromBitrateType picks a concrete bandwidth from a stream for a chosen level. The
 * *_VALUE constants give each level's nominal value, which the last two functions compare against.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import logging.Logger2 as Logger

/**
 * isSelected is mutable because getListBitrate sets it after construction; as a data class
 * property it also takes part in equals and hashCode.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Bitrate(
  val bitrateType: BitrateType = DEFAULT_BITRATE_TYPE,
  var isSelected: Boolean = false
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the enum name and then the flag as 1 or 0; createFromParcel reads them back in this
   * same order, so the two methods must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(bitrateType.name)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  class Creator : Parcelable.Creator<Bitrate> {
    override fun createFromParcel(source: Parcel): Bitrate {
      // valueOf throws IllegalArgumentException for a name that is not a BitrateType constant, and
      // !! throws if the string read is null.
      return Bitrate(BitrateType.valueOf(source.readString()!!), source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<Bitrate?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Bitrate> = Creator()
  }
}

// ----- Constants ----- /
const val BITRATE_LOW_EVENT = "low"
const val BITRATE_MIDDLE_EVENT = "middle"
const val BITRATE_HIGH_EVENT = "high"
const val BITRATE_FULL_HD_EVENT = "fullHD"
const val BITRATE_AUTO_EVENT = "auto"
const val BITRATE_LOW_VALUE = 500_000 // 500Kbps
const val BITRATE_MIDDLE_VALUE = 1_000_000  // 1 Mbps
const val BITRATE_HIGH_VALUE = 2_000_000  // 2 Mbps
const val BITRATE_FULL_HD_VALUE = 6_000_000  // 6 Mbps
val DEFAULT_BITRATE_TYPE: BitrateType = BitrateType.LOW

// ----- Functions  ----- /
/**
 * Get all bitrate type from available bandwidth in movie.
 * */
fun getAllBitrateTypeInMovie(bitrateNumber: List<List<Int>>?): List<BitrateType> {
    // Keeps levels in order of first appearance, with no duplicates. Example: [[300000, 1500000],
    // [800000, 1200000]] yields LOW, HIGH, MIDDLE.
    val rs = mutableListOf<BitrateType>()
    val bitrateNumberFlat = bitrateNumber
        ?.flatten()

    // A null list skips the loop, and a negative value matches none of the ranges, so it is
    // ignored.
    bitrateNumberFlat?.forEach {
        when {
            (it in 0..500_000) -> {
                BitrateType.LOW.also { value ->
                    if (rs.indexOf(value) < 0) rs.add(value)
                }
            }
            (it in 500_001..1_000_000) -> {
                BitrateType.MIDDLE.also { value ->
                    if (rs.indexOf(value) < 0) rs.add(value)
                }
            }
            (it in 1_000_001..2_000_000) -> {
                BitrateType.HIGH.also { value ->
                    if (rs.indexOf(value) < 0) rs.add(value)
                }
            }
            (it in 2_000_001..Int.MAX_VALUE) -> {
                BitrateType.FULL_HD.also { value ->
                    if (rs.indexOf(value) < 0) rs.add(value)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    // Null, empty or all-negative input therefore yields [LOW].
    if (rs.isEmpty()) rs.add(DEFAULT_BITRATE_TYPE)

    return rs.toList()
}

/**
 * Get bandwidth value from BitrateType
 * */
fun getBandwidthFromBitrateType(bandwidths: IntArray, bitrateType: BitrateType): Int {
    // An empty array gives -1 instead of a bandwidth.
    if (bandwidths.isEmpty()) return -1
    val sortedBandwidths = bandwidths
        .toList()
        .sorted()
        .also {
            Logger.d("List sorted bandwidth from video $it")
        }
    // The nominal value of the type is the upper bound, so a stream of 1500000 matches HIGH.
    val selectedBandwidth = when (bitrateType) {
        BitrateType.LOW -> BITRATE_LOW_VALUE
        BitrateType.MIDDLE -> BITRATE_MIDDLE_VALUE
        BitrateType.HIGH -> BITRATE_HIGH_VALUE
        BitrateType.FULL_HD -> BITRATE_FULL_HD_VALUE
    }
    // highest bandwidth not above the nominal value (any for FULL_HD), otherwise the lowest one
    val bitrateValue = sortedBandwidths.lastOrNull { it <= selectedBandwidth || bitrateType == BitrateType.FULL_HD }
        ?: sortedBandwidths[0]
    // Example: bandwidths [1500000, 800000, 3000000] sort to [800000, 1500000, 3000000]. MIDDLE
    // then picks 800000; LOW finds nothing at or below 500000 and falls back to 800000; FULL_HD
    // picks 3000000.
    Logger.d("Bandwidths after calculate $bitrateValue - $bitrateType")
    return bitrateValue
}

/**
 * Get List<Bitrate> model from List<BitrateType> data
 * */
fun getListBitrate(listBitrateType: List<BitrateType>, currentSelected: BitrateType): List<Bitrate> {
    // numberList holds the nominal value for the rsBitrateList entry at the same index.
    val rsBitrateList = mutableListOf<Bitrate>()
    val numberList = mutableListOf<Int>()
    var isCurrentSelectedChecked = false

    listBitrateType.forEach {
        // Every entry equal to currentSelected is marked, so a level listed twice gives more than
        // one selected row.
        if (currentSelected == it) {
            rsBitrateList.add(Bitrate(it, true))
            isCurrentSelectedChecked = true

        } else {
            rsBitrateList.add(Bitrate(it, false))
        }
        when (it) {
            BitrateType.LOW -> numberList.add(BITRATE_LOW_VALUE)
            BitrateType.MIDDLE -> numberList.add(BITRATE_MIDDLE_VALUE)
            BitrateType.HIGH -> numberList.add(BITRATE_HIGH_VALUE)
            BitrateType.FULL_HD -> numberList.add(BITRATE_FULL_HD_VALUE)
        }
    }

    // When currentSelected is absent, the search walks entries in list order, not sorted order.
    // Example: [LOW, HIGH] with MIDDLE wanted (1000000) skips LOW (500000) and selects HIGH
    // (2000000). With FULL_HD wanted, no entry reaches 6000000, so the last entry is selected. An
    // empty list leaves resultPosition at -1, and the indexing below throws.
    if (!isCurrentSelectedChecked) {
        val number: Int = when (currentSelected) {
            BitrateType.LOW -> BITRATE_LOW_VALUE
            BitrateType.MIDDLE -> BITRATE_MIDDLE_VALUE
            BitrateType.HIGH -> BITRATE_HIGH_VALUE
            BitrateType.FULL_HD -> BITRATE_FULL_HD_VALUE
            else -> BITRATE_LOW_VALUE
        }
        // first bitrate not lower than the wanted one, otherwise the last one
        var resultPosition = numberList.size - 1
        for (i in numberList.indices) {
            if (number <= numberList[i]) {
                resultPosition = i
                break
            }
        }
        rsBitrateList[resultPosition].isSelected = true
    }

    return rsBitrateList
}
