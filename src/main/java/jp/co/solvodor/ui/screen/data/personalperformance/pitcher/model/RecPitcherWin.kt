/*
 * RecPitcherWin is a list-row item holding win ranking text, built from JSON keys or restored from
 * a Parcel. The JSON keys fill the four string fields, and layoutId defaults to the win row
 * layout. writeToParcel and createFromParcel must agree on the order of the five values.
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
class RecPitcherWin(@Transient @LayoutRes override var layoutId: Int = R.layout.item_pitcher_win,
                    @Json(name = "ranking") val ranking: String? = null,
                    @Json(name = "name") val name: String? = null,
                    @Json(name = "short_name_team") val shortNameTeam: String? = null,
                    @Json(name = "win") val win: String? = null) : BaseRecyclerViewModel() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The values are written in the order layoutId, ranking, name, shortNameTeam, win, and
     * createFromParcel reads them back by position. Changing the order or count on one side would
     * shift every later field.
     */
    override fun writeToParcel(p0: Parcel, flags: Int) = with(p0) {
        writeInt(layoutId)
        writeString(ranking)
        writeString(name)
        writeString(shortNameTeam)
        writeString(win)
    }

    /**
     * Only the five constructor values are carried through the parcel. Any other properties of a
     * restored item come from the constructor.
     */
    companion object CREATOR : Parcelable.Creator<RecPitcherWin> {
        override fun createFromParcel(parcel: Parcel): RecPitcherWin {
            return RecPitcherWin(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecPitcherWin?> {
            return arrayOfNulls(size)
        }
    }

}
