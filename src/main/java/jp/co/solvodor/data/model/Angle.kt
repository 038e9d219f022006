/*
 * Angle is a camera-angle entry that Moshi reads and writes through the generated AngleJsonAdapter
 * and that Android passes around as a Parcelable. The Parcel format puts a presence flag before
 * each nullable Int, and CREATOR must read the fields in exactly the order writeToParcel writes
 * them.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Angle(
        @Json(name = "view_id") val viewId: Int? = null,
        @Json(name = "angle_type") val angleType: Int? = null,
        val label: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel cannot hold a null int, so each Int field is written as 0 when it is null, or as 1
     * followed by the value. For example, viewId=3, angleType=null and label "a" write the
     * sequence 1, 3, 0, "a".
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (viewId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(viewId)
        }
        if (angleType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(angleType)
        }
        writeString(label)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Angle> {

            // Each readInt() call moves the cursor forward, so the flag is read before its value,
            // mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): Angle = parcel.run {
                Angle(
                        viewId = if (readInt() == 0) null else readInt(),
                        angleType = if (readInt() == 0) null else readInt(),
                        label = readString(),
                )
            }

            override fun newArray(size: Int): Array<Angle?> = arrayOfNulls(size)
        }
    }
}
