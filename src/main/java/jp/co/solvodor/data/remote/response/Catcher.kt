/*
 * Describes one catcher entry whose fields are all optional. It is decoded from JSON, with
 * snake_case keys for the name and team fields, and carried between components as a Parcelable.
 * Each nullable Int is written as a presence flag, followed by the value when present, and the
 * strings are written with writeString. createFromParcel must read them back in the same order:
 * no, id, num, then the five strings.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Catcher(
        val no: Int? = null,
        val id: Int? = null,
        val num: Int? = null,
        @Json(name = "name_s")
        val nameS: String? = null,
        @Json(name = "name_l")
        val nameL: String? = null,
        @Json(name = "team_id")
        val teamId: String? = null,
        @Json(name = "team_s")
        val teamS: String? = null,
        @Json(name = "team_e_s")
        val teamES: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is preceded by 0 (null) or 1 (value follows).
        if (no == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(no)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num)
        }
        parcel.writeString(nameS)
        parcel.writeString(nameL)
        parcel.writeString(teamId)
        parcel.writeString(teamS)
        parcel.writeString(teamES)
    }

    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<Catcher> {
        override fun createFromParcel(parcel: Parcel): Catcher {
            // Arguments are evaluated left to right, so each flag read is followed by a value read
            // only when the flag is non-zero. For example, no=7, id=null, num=3 writes 1,7,0,1,3,
            // and those ints are read back into the same three values.
            return Catcher(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Catcher?> {
            return arrayOfNulls(size)
        }
    }

}
