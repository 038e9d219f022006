/*
 * StandingsResponse holds an optional updatedAt string and an optional list of League. Moshi's
 * generated adapter parses it from JSON, and it is parceled by hand. writeToParcel writes the
 * string, a presence flag, the size, and then each League. createFromParcel reads in that same
 * order and gets League's creator from parcelableCreator.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.League
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Keep
data class StandingsResponse(
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "leagues") val leagues: List<League>? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StandingsResponse> {
            // Arguments are positional, so readString must come before the list is read, since
            // writeToParcel wrote the string first. A string written as null reads back as null.
            override fun createFromParcel(parcel: Parcel): StandingsResponse = StandingsResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    java.util.ArrayList<League>(size).apply {
                        repeat(size) { add(parcelableCreator<League>().createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<StandingsResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(updatedAt)
            // As in ScoreInfo, the flag keeps a null list distinct from an empty one: null writes
            // only 0, while an empty list writes 1 followed by a size of 0.
            if (leagues == null) writeInt(0) else {
                writeInt(1)
                writeInt(leagues.size)
                leagues.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
