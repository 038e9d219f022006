/*
 * ScoreInfo wraps an optional list of Team and parcels it by hand. writeToParcel writes a presence
 * flag, the list size, and then each Team through Team's own writeToParcel. createFromParcel reads
 * back in the same order and rebuilds each element with Team.CREATOR.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ScoreInfo(
    val team: List<Team>? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ScoreInfo> {
            override fun createFromParcel(parcel: Parcel): ScoreInfo = ScoreInfo(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    java.util.ArrayList<Team>(size).apply {
                        repeat(size) { add(Team.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<ScoreInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (team == null) writeInt(0) else {
                writeInt(1)
                writeInt(team.size)
                team.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
