/*
 * Holds up to five optional 2D delivery URLs, one per quality level, and converts them to JSON
 * through the generated Moshi adapter and to a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because Parcel strings are read back by
 * position, not by name. Null strings go through writeString and come back as null from
 * readString, so no presence flag is written.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 2D配信URL
 */
@Keep
@JsonClass(generateAdapter = true)
data class Game2dUrl internal constructor(
    @Json(name = "auto") val auto: String? = null,
    @Json(name = "full") val full: String? = null,
    @Json(name = "high") val high: String? = null,
    @Json(name = "middle") val middle: String? = null,
    @Json(name = "low") val low: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(auto)
        writeString(full)
        writeString(high)
        writeString(middle)
        writeString(low)
    }

    companion object CREATOR: Parcelable.Creator<Game2dUrl> {
        override fun createFromParcel(parcel: Parcel): Game2dUrl {
            return Game2dUrl(
                auto =  parcel.readString(),
                full = parcel.readString(),
                high = parcel.readString(),
                middle = parcel.readString(),
                low = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Game2dUrl?> {
            return arrayOfNulls(size)
        }
    }
}
