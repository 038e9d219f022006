/*
 * Holds a batter's name, its data columns and a JSON URL, decoded by Moshi and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must write and
 * read the same fields in the same order: name, a list-present flag, the list size and each
 * column, then jsonUrl.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BatterInfo(
    @Json(name = "name") val name: String? = null,
    @Json(name = "data_columns") val dataColumns: List<jp.co.solvodor.data.model.BatterDataColumn>? = null,
    @Json(name = "json_url") val jsonUrl: String? = null,
) : Parcelable {

    public class Creator : Parcelable.Creator<jp.co.solvodor.data.model.BatterInfo> {
        /**
         * The columns come back as a new mutable list.
         */
        public override fun createFromParcel(parcel: Parcel): jp.co.solvodor.data.model.BatterInfo = BatterInfo(
                name = parcel.readString(),
                dataColumns = if (parcel.readInt() == 0) null else mutableListOf<jp.co.solvodor.data.model.BatterDataColumn>().apply {
                    repeat(parcel.readInt()) {
                        add(
                                jp.co.solvodor.data.model.BatterDataColumn.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                jsonUrl = parcel.readString()
        )

        /**
         * Returns an all-null array of the requested size.
         */
        public override fun newArray(size: Int): Array<jp.co.solvodor.data.model.BatterInfo?> =
                arrayOfNulls<BatterInfo?>(size)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Flag 0 restores null, while flag 1 with size 0 restores an empty list, so the two stay
        // distinct.
        if (dataColumns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataColumns.size)
            dataColumns.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(jsonUrl)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BatterInfo> = Creator()
    }
}
