/*
 * Holds one news entry read from JSON, where the snake_case keys map to the camelCase properties,
 * and copies it across an Android Parcel. writeToParcel and Creator.createFromParcel must stay in
 * step. Fields go in declaration order, and each nullable Int is preceded by a 0/1 presence flag.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImportantNews(
    val id: Int? = null,
    val body: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "is_browser")
    val isBrowser: Int? = null,
    val url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 alone marks null. Otherwise flag 1 is followed by the value, so an id of 7
        // becomes the ints 1, 7.
        if (id == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeInt(id) }
        parcel.writeString(body)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        if (isBrowser == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeInt(isBrowser) }
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ImportantNews> {
        override fun createFromParcel(parcel: Parcel): ImportantNews {
            // Reads in exactly the order they were written. A flag of 0 yields null without
            // consuming a value int.
            return ImportantNews(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImportantNews?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImportantNews> = Creator()
    }
}
