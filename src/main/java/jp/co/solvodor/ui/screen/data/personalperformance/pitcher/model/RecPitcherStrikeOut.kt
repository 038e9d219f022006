/*
 * RecPitcherStrikeOut is a list-row item holding strike-out ranking text, built either from JSON
 * keys or from a Parcel. Moshi fills the four string fields, while layoutId defaults to the
 * strike-out row layout. The Parcel methods write and read the five constructor values in one
 * fixed order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

@JsonClass(generateAdapter = true)
@Keep
class RecPitcherStrikeOut(@Transient @LayoutRes override var layoutId : Int = R.layout.item_pitcher_strike_out,
                          @Json(name = "ranking") val ranking: String? = null,
                          @Json(name = "name") val name: String? = null,
                          @Json(name = "short_name_team") val shortNameTeam: String? = null,
                          @Json(name = "strike_outs") val strikeOuts: String? = null) : BaseRecyclerViewModel() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in the order layoutId, ranking, name, shortNameTeam, strikeOuts, and
     * createFromParcel reads them back by position in that same order. Any change must be made on
     * both sides.
     */
    override fun writeToParcel(p0: Parcel, flags: Int) = with(p0) {
        writeInt(layoutId)
        writeString(ranking)
        writeString(name)
        writeString(shortNameTeam)
        writeString(strikeOuts)
    }

    /**
     * Only the five constructor values travel through the parcel. Other properties set on the
     * object, such as those the JSON adapter assigns, come back with whatever the constructor
     * gives them.
     */
    companion object CREATOR : Parcelable.Creator<RecPitcherStrikeOut> {
        override fun createFromParcel(parcel: Parcel): RecPitcherStrikeOut {
            return RecPitcherStrikeOut(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecPitcherStrikeOut?> {
            return arrayOfNulls(size)
        }
    }

}
