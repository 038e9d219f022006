/*
 * Describes one VR viewing angle, with URLs and status flags for live and missed viewing. It is
 * parsed from JSON by Moshi and carried in a Parcel, either alone or nested inside VR's parcel.
 * writeToParcel writes the fields in declaration order. Nullable Int and Boolean values get a
 * presence flag, while Strings are written directly. Creator reads the fields back in the same
 * order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VRAngle(
  @Json(name = "view_id") val viewId: Int? = null,
  @Json(name = "angle_type") val angleType: Int? = null,
  @Json(name = "live_url") val liveUrl: String? = null,
  @Json(name = "live_status") val liveStatus: Boolean? = null,
  @Json(name = "missed_url") val missedUrl: String? = null,
  @Json(name = "missed_status") val missedStatus: Boolean? = null,
  @Json(name = "label") val label: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if (viewId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(viewId)
    }
    if (angleType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(angleType)
    }
    parcel.writeString(liveUrl)
    if (liveStatus == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Booleans travel as ints, so a present true liveStatus is written as the pair 1, 1.
      parcel.writeInt(if (liveStatus) 1 else 0)
    }
    parcel.writeString(missedUrl)
    if (missedStatus == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (missedStatus) 1 else 0)
    }
    parcel.writeString(label)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<VRAngle> {
    override fun createFromParcel(parcel: Parcel): VRAngle {
      // Kotlin evaluates arguments left to right, so each flag is read just before its value,
      // matching the write order. Reordering these arguments would corrupt decoding.
      return VRAngle(
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString()
      )
    }

    /**
     * Parcel uses this to allocate typed arrays that are filled in later.
     */
    override fun newArray(size: Int): Array<VRAngle?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VRAngle> = Creator()
  }
}
