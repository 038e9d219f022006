/*
 * Holds eleven player and team properties read from the JSON keys named in @Json, and carries them
 * across Android Parcels. writeToParcel and SavePitcherCreator.createFromParcel must walk the
 * properties in the same order. Each nullable Int goes as a presence flag, 1 or 0, followed by the
 * value only when present. Each String goes through writeString and readString, which carry null
 * themselves.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SavePitcher(
    @Json(name = "player_id")
    val playerId: Int? = null,
    @Json(name = "back_number")
    val backNumber: Int? = null,
    @Json(name = "player_name_s")
    val playerNameS: String? = null,
    @Json(name = "player_name_l")
    val playerNameL: String? = null,
    val games: Int? = null,
    val win: Int? = null,
    val lose: Int? = null,
    val save: Int? = null,
    @Json(name = "team_id")
    val teamId: String? = null,
    @Json(name = "team_s")
    val teamS: String? = null,
    @Json(name = "team_e_s")
    val teamES: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Example: playerId null and backNumber 7 write the ints 0, 1, 7; a reader that skipped a flag
     * would take it as a value and shift every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (playerId != null) {
            out.writeInt(1)
            out.writeInt(playerId)
        } else {
            out.writeInt(0)
        }
        if (backNumber != null) {
            out.writeInt(1)
            out.writeInt(backNumber)
        } else {
            out.writeInt(0)
        }
        out.writeString(playerNameS)
        out.writeString(playerNameL)
        if (games != null) {
            out.writeInt(1)
            out.writeInt(games)
        } else {
            out.writeInt(0)
        }
        if (win != null) {
            out.writeInt(1)
            out.writeInt(win)
        } else {
            out.writeInt(0)
        }
        if (lose != null) {
            out.writeInt(1)
            out.writeInt(lose)
        } else {
            out.writeInt(0)
        }
        if (save != null) {
            out.writeInt(1)
            out.writeInt(save)
        } else {
            out.writeInt(0)
        }
        out.writeString(teamId)
        out.writeString(teamS)
        out.writeString(teamES)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavePitcher> = SavePitcherCreator()
    }

    class SavePitcherCreator : Parcelable.Creator<SavePitcher> {
        override fun createFromParcel(parcel: Parcel): SavePitcher {
            // Named arguments are evaluated in the order written, so each readInt flag is read
            // just before its value, matching writeToParcel; reordering these arguments would
            // misread the parcel.
            return SavePitcher(
                playerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                backNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                playerNameS = parcel.readString(),
                playerNameL = parcel.readString(),
                games = if (parcel.readInt() == 0) null else parcel.readInt(),
                win = if (parcel.readInt() == 0) null else parcel.readInt(),
                lose = if (parcel.readInt() == 0) null else parcel.readInt(),
                save = if (parcel.readInt() == 0) null else parcel.readInt(),
                teamId = parcel.readString(),
                teamS = parcel.readString(),
                teamES = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SavePitcher?> {
            return arrayOfNulls(size)
        }
    }
}
