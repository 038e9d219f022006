/*
 * Lets LeagueStatsResponse travel in a Parcel. writeToParcel writes updatedAt, then a presence
 * flag, then the size and each Stats entry. CREATOR reads the same values back in the same order,
 * so the two sides must change together.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Stats

@Keep
@JsonClass(generateAdapter = true)
data class LeagueStatsResponse(
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "stats") val stats: List<Stats>? = null
) : BaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(updatedAt)
        // A 0 flag marks a null list. A non-null empty list is written as flag 1 and size 0, and
        // it comes back as an empty list rather than null.
        if (stats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stats.size)
            for (stat in stats) {
                stat.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LeagueStatsResponse> {
        override fun createFromParcel(parcel: Parcel): LeagueStatsResponse {
            val updatedAt = parcel.readString()
            val list =
                if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { Stats.CREATOR.createFromParcel(parcel) }
            return LeagueStatsResponse(updatedAt, list)
        }

        override fun newArray(size: Int): Array<LeagueStatsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
