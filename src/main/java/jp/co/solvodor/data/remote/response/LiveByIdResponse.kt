/*
 * Writes LiveByIdResponse into a Parcel and rebuilds it. Both game and lives are preceded by a 0/1
 * presence flag, and lives also by its size. createFromParcel reads the flags and Game entries
 * back in exactly that order.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Game

@Keep
@JsonClass(generateAdapter = true)
data class LiveByIdResponse(
    val game: Game? = null,
    val lives: List<Game>? = null
) : BaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (game == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            game.writeToParcel(out, flags)
        }
        if (lives == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lives.size)
            for (live in lives) {
                live.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveByIdResponse> {
        override fun createFromParcel(parcel: Parcel): LiveByIdResponse {
            // The flag is read first in both places; skipping a read here would shift every later
            // value in the Parcel.
            val game = if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel)
            val list =
                if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { Game.CREATOR.createFromParcel(parcel) }
            return LiveByIdResponse(game, list)
        }

        override fun newArray(size: Int): Array<LiveByIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
