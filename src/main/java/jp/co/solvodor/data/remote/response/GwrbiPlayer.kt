/*
 * Player record read from snake_case JSON keys and made Parcelable by hand, so writeToParcel and
 * GwrbiPlayerCreator must write and read the seven fields in the same order. @Keep holds the class
 * through code shrinking.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
@Keep
data class GwrbiPlayer(
  @Json(name = "player_id") val playerId: Int? = null,
  @Json(name = "back_number") val backNumber: Int? = null,
  @Json(name = "player_name_s") val playerNameS: String? = null,
  @Json(name = "player_name_l") val playerNameL: String? = null,
  @Json(name = "team_id") val teamId: String? = null,
  @Json(name = "team_s") val teamS: String? = null,
  @Json(name = "team_e_s") val teamES: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // An Int? cannot go through writeInt directly, so each nullable Int is written as a presence
    // flag: 0 for null, or 1 followed by the value. A null playerId therefore takes one int slot
    // and a set one takes two.
    if (playerId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(playerId)
    }
    if (backNumber == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(backNumber)
    }
    out.writeString(playerNameS)
    out.writeString(playerNameL)
    out.writeString(teamId)
    out.writeString(teamS)
    out.writeString(teamES)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GwrbiPlayer> = GwrbiPlayerCreator()
  }

  class GwrbiPlayerCreator : Parcelable.Creator<GwrbiPlayer> {

    override fun createFromParcel(parcel: Parcel): GwrbiPlayer {
      // Each Int reads its flag first and reads the value only when the flag is not 0, matching
      // writeToParcel. The strings rely on writeString and readString to carry null.
      return GwrbiPlayer(
          playerId = if (parcel.readInt() == 0) null else parcel.readInt(),
          backNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
          playerNameS = parcel.readString(),
          playerNameL = parcel.readString(),
          teamId = parcel.readString(),
          teamS = parcel.readString(),
          teamES = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<GwrbiPlayer?> = arrayOfNulls(size)

  }
}
