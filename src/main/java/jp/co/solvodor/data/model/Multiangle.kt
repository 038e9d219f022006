/*
 * Describes a multi-angle item: playlist and missed-window strings, a permission code, allowed
 * member kinds and a list of Angle entries, and it can be read from JSON. writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in the same order, with each Angle handed
 * off to Angle's own parceling.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Multiangle(
        @param:Json(name = "playlist_xml") val playlistXml: String? = null,
        @param:Json(name = "missed_start_date") val missedStartDate: String? = null,
        @param:Json(name = "missed_end_date") val missedEndDate: String? = null,
        val permission: Int? = null,
        @param:Json(name = "allow_member") val allowMember: List<String>? = null,
        val angles: List<Angle>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playlistXml)
        parcel.writeString(missedStartDate)
        parcel.writeString(missedEndDate)
        // Writes a presence flag of 0 or 1 so that a null permission can be restored as null
        // rather than 0.
        if (permission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permission)
        }
        // writeStringList records a null list itself, and createStringArrayList on the reading
        // side turns it back into null.
        parcel.writeStringList(allowMember)
        // Writes a flag, then the element count, then each Angle in turn; the reader uses the
        // count to know how many Angle records to consume.
        if (angles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(angles.size)
            for (angle in angles) {
                angle.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Multiangle> {
        override fun createFromParcel(parcel: Parcel): Multiangle {
            // Nullable values are preceded by a 0/1 presence flag
            return Multiangle(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else mutableListOf<Angle>().apply {
                        // Kotlin evaluates the arguments left to right, which keeps these reads in
                        // the same order as the writes.
                        repeat(parcel.readInt()) {
                            add(Angle.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Multiangle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Multiangle> = Creator()
    }
}
