/*
 * Carries an optional list of Game objects and parcels it behind a presence flag, so a null list
 * and an empty list stay distinct after a round trip.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Game

@Keep
@JsonClass(generateAdapter = true)
data class MissedLiveResponse(
    val games: List<Game>? = null
) : BaseResponse() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is 0 for a null list. Otherwise it is 1, the size, then each Game in order,
        // so an empty list gives 1, 0.
        if (games == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(games.size)
            for (game in games) {
                game.writeToParcel(out, flags)
            }
        }
    }

    class MissedLiveResponseCreator : Parcelable.Creator<MissedLiveResponse> {
        override fun createFromParcel(`in`: Parcel): MissedLiveResponse {
            // The flag read first decides whether a size and Game data follow, and it must match
            // the order writeToParcel used.
            return if (`in`.readInt() == 0)
                MissedLiveResponse(null) else {
                val n = `in`.readInt()
                val games = ArrayList<Game>(n)
                for (i in 0 until n) {
                    games.add(Game.CREATOR.createFromParcel(`in`))
                }
                MissedLiveResponse(games)
            }
        }

        override fun newArray(size: Int): Array<MissedLiveResponse?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MissedLiveResponse> = MissedLiveResponseCreator()
    }
}
