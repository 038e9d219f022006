/*
 * Holds one pitcher's record as read from JSON with snake_case keys, and lets that record pass
 * between Android components as a Parcelable. Every field is nullable and defaults to null, so any
 * of the keys can be absent. writeToParcel and LosePitcherCreator.createFromParcel share one field
 * order and one encoding. A change to a field, its type or its position must therefore be made in
 * both at once.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LosePitcher(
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
        val teamES: String? = null
) : Parcelable {
    companion object {
        /**
         * Android finds the creator for unparcelling through a static field with this name, which
         * is why it is exposed with JvmField instead of as a companion property.
         */
        @JvmField val CREATOR: Parcelable.Creator<LosePitcher> = LosePitcherCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag, followed by the value only when it is
        // present. For example, playerId = null and backNumber = 7 give the ints 0, 1, 7. A
        // missing flag write would shift every later read.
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
        // Strings need no flag because writeString can store a null itself.
        out.writeString(playerNameS)
        out.writeString(playerNameL)
        if (games == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(games)
        }
        if (win == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(win)
        }
        if (lose == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lose)
        }
        if (save == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(save)
        }
        out.writeString(teamId)
        out.writeString(teamS)
        out.writeString(teamES)
    }

    class LosePitcherCreator : Parcelable.Creator<LosePitcher> {
        override fun createFromParcel(`in`: Parcel): LosePitcher {
            // The arguments are positional and are read in exactly the order writeToParcel wrote
            // them. A flag of 0 yields null, and no value is read after it.
            return LosePitcher(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<LosePitcher?> {
            return arrayOfNulls(size)
        }

    }
}
