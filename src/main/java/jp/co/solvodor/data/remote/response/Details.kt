/*
 * Holds six nullable integer statistics and an optional nested VsPitcher, read from JSON by Moshi
 * with "total_c" and "vs_pitcher" renamed, and made Parcelable by hand. Each property is written
 * as a presence int, 0 for null or 1 followed by its value. createFromParcel reads them back
 * positionally in declaration order, so any change to one side must be mirrored in the other.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Keep
data class Details(
    @Json(name = "total_c")
    val totalC: Int? = null,

    val run: Int? = null,

    val inn: Int? = null,

    val tb: Int? = null,

    val rhr: Int? = null,

    val direction: Int? = null,

    @Json(name = "vs_pitcher")
    val vsPitcher: VsPitcher? = null

) : Parcelable {

    /**
     * Example: totalC = 5 writes 1 then 5, while a null run writes only 0, so the reader knows
     * whether a value int follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalC == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalC)
        }
        if (run == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(run)
        }
        if (inn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(inn)
        }
        if (tb == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tb)
        }
        if (rhr == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rhr)
        }
        if (direction == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(direction)
        }

        if (vsPitcher == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested object writes its fields inline with the same flags and is read back
            // through VsPitcher's creator.
            vsPitcher.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcelableCreator<VsPitcher>().createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }

    }
}
