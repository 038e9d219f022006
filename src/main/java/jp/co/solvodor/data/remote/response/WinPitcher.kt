/*
 * Holds one pitcher's identifiers, team labels and win/lose/save/games counts as read from
 * snake_case JSON keys, with every field nullable and defaulting to null. It also moves through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel form one wire format: nullable Ints
 * go out as a 0/1 presence flag plus the value, and Strings go out directly. Both sides must list
 * the fields in the same order.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WinPitcher(
  @Json(name = "player_id") val playerId: Int? = null,
  @Json(name = "back_number") val backNumber: Int? = null,
  @Json(name = "player_name_s") val playerNameS: String? = null,
  @Json(name = "player_name_l") val playerNameL: String? = null,
  val games: Int? = null,
  val win: Int? = null,
  val lose: Int? = null,
  val save: Int? = null,
  @Json(name = "team_id") val teamId: String? = null,
  @Json(name = "team_s") val teamS: String? = null,
  @Json(name = "team_e_s") val teamES: String? = null,
) : Parcelable {

  /**
   * The field order here must match the constructor argument order in createFromParcel, so adding
   * or moving a field needs the same change in both places. For example, playerId = 7 writes 1
   * then 7, while a null playerId writes only 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (playerId == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(playerId)}
    if (backNumber == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(backNumber)}
    parcel.writeString(playerNameS)
    parcel.writeString(playerNameL)
    if (games == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(games)}
    if (win == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(win)}
    if (lose == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(lose)}
    if (save == null) {parcel.writeInt(0)}else{parcel.writeInt(1)
    parcel.writeInt(save)}
    parcel.writeString(teamId)
    parcel.writeString(teamS)
    parcel.writeString(teamES)
  }

  /**
   * Zero declares that no special contents, such as file descriptors, are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each Int flag is read first, and the value is read only when the flag is nonzero, so a null
   * consumes one int and a present value consumes two; reads must stay in the writeToParcel order.
   */
  companion object CREATOR : Parcelable.Creator<WinPitcher> {
    override fun createFromParcel(parcel: Parcel): WinPitcher {
      return WinPitcher(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())
    }

    /**
     * Every slot starts null.
     */
    override fun newArray(size: Int): Array<WinPitcher?> {
      return arrayOfNulls(size)
    }
  }
}
