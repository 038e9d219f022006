/*
 * BatterDataColumn pairs a header name with a column name. It is parsed from JSON by Moshi and
 * passed as a Parcelable. Both strings go into the Parcel in field order and come back in the same
 * order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BatterDataColumn(
    @Json(name = "header_name") val headerName: String? = null,
    @Json(name = "column_name") val columnName: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so no presence flag is needed here, unlike the Int fields in
     * Angle.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(headerName)
        writeString(columnName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BatterDataColumn> {

            // The reads must stay in the same order as the writes, or headerName and columnName
            // come back swapped.
            override fun createFromParcel(parcel: Parcel): BatterDataColumn = parcel.run {
                BatterDataColumn(
                    headerName = readString(),
                    columnName = readString(),
                )
            }

            override fun newArray(size: Int): Array<BatterDataColumn?> = arrayOfNulls(size)
        }
    }
}
