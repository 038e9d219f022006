/*
 * Holds a type string with optional interval and retry values, parsed from JSON and passed across
 * an Android Parcel. Each nullable Long is written as a 0/1 presence flag, followed by the value
 * only when present, and createFromParcel reads the fields back in the same order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Interval(
    val type: String? = null,
    val interval: Long? = null,
    val retry: Long? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // An interval of 60 becomes int 1 followed by long 60, while null becomes a single int 0.
        if (interval == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeLong(interval) }
        if (retry == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeLong(retry) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Interval> {
        override fun createFromParcel(parcel: Parcel): Interval {
            return Interval(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Interval?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interval> = Creator()
    }

    enum class Type(val type: String) {
        USER_STATUS("user_status")
    }
}
