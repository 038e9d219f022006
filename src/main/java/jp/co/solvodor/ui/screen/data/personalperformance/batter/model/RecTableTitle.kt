/*
 * Describes the header row of a batter ranking table in a recycler list, carrying only the
 * header_name text from JSON plus a layout id that JSON never sets. It is Parcelable:
 * writeToParcel writes the layout id and then the header, and TableTitleCreator reads them back in
 * that same order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

@Keep
@JsonClass(generateAdapter = true)
class RecTableTitle(
    @Transient override var layoutId: Int = R.layout.item_batter_ranking_table_title,
    @Json(name = "header_name") val headerName: String? = null
) : BaseRecyclerViewModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecTableTitle> = TableTitleCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel, which reads the int before the string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layoutId)
        out.writeString(headerName)
    }

    class TableTitleCreator : Parcelable.Creator<RecTableTitle> {
        override fun createFromParcel(parcel: Parcel): RecTableTitle {
            return RecTableTitle(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecTableTitle?> {
            return arrayOfNulls(size)
        }
    }
}
