/*
 * TeamsResponse wraps an optional list of Team values from jp.co.solvodor.data.model, not the
 * response Team in this package. It parcels the list as a 0/1 flag, a count, then each element's
 * own writeToParcel output. TeamsResponseCreator reads those in the same order and rebuilds each
 * element with Team.CREATOR.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Team

@Keep
@JsonClass(generateAdapter = true)
data class TeamsResponse(
    val teams: List<Team>? = null
) : BaseResponse() {
    /**
     * A null list writes only 0, while an empty list writes 1 and 0 and is read back as empty
     * rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (teams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teams.size)
            teams.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamsResponse> = TeamsResponseCreator()
    }

    class TeamsResponseCreator : Parcelable.Creator<TeamsResponse> {
        override fun createFromParcel(parcel: Parcel): TeamsResponse {
            val teams: List<Team>?
            teams = if (parcel.readInt() == 0) null
            else {
                parcel.readInt().let {
                    val localTeam = ArrayList<Team>(it)
                    for (i in 0 until it) {
                        localTeam.add(Team.CREATOR.createFromParcel(parcel))
                    }
                    localTeam
                }
            }
            return TeamsResponse(teams)
        }

        override fun newArray(size: Int): Array<TeamsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
