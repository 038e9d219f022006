/*
 * Models a VR block read from JSON by Moshi and carried between Android components in a Parcel.
 * The status getters parse the string vrStatus into a Status, and the two boolean checks build on
 * that. writeToParcel and Creator.createFromParcel use one shared field order: vrStatus, then
 * angles (flag, size, each VRAngle), then permission (flag, value), then allowMember. Each angle
 * is written and read by VRAngle's own parcel code, so the two formats must change together.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.text.toIntOrNull

@JsonClass(generateAdapter = true)
@Keep
data class VR(
  @Json(name = "vr_status") val vrStatus: String? = null,
  @Json(name = "angles") val angles: List<VRAngle>? = null,
  @Json(name = "permission") val permission: Int? = null,
  @Json(name = "allow_member") val allowMember: List<String>? = null
) : Parcelable {

  /**
   * A vrStatus of "0" gives LIVE and "1" gives MISSED; any other number, non-numeric text or null
   * gives null.
   */
  val status: Status?
    get() =
      when (vrStatus?.toIntOrNull()) {
        Status.LIVE.type -> Status.LIVE
        Status.MISSED.type -> Status.MISSED
        else -> null
      }

  val isVrLive: Boolean
    get() = status == Status.LIVE

  val isVrMissed: Boolean
    get() = status == Status.MISSED

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(vrStatus)
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if (angles == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The count goes first so that createFromParcel knows how many VRAngle entries to read back.
      parcel.writeInt(angles.size)
      for (angle in angles) {
        angle.writeToParcel(parcel, flags)
      }
    }
    if (permission == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(permission)
    }
    // writeStringList encodes null by itself, so allowMember needs no presence flag.
    parcel.writeStringList(allowMember)
  }

  override fun describeContents(): Int = 0

  enum class Status(val type: Int) {
    LIVE(0),
    MISSED(1)
  }

  class Creator : Parcelable.Creator<VR> {
    override fun createFromParcel(parcel: Parcel): VR {
      // Reads must follow writeToParcel's order exactly, or every later field is shifted.
      val vrStatus = parcel.readString()
      val angles = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<VRAngle>(size)
        repeat(size) {
          list.add(VRAngle.CREATOR.createFromParcel(parcel))
        }
        list
      }
      // A nonzero flag means the next int holds the permission value.
      val permission = if (parcel.readInt() != 0) parcel.readInt() else null
      val allowMember = parcel.createStringArrayList()
      return VR(vrStatus, angles, permission, allowMember)
    }

    override fun newArray(size: Int): Array<VR?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VR> = Creator()
  }
}
