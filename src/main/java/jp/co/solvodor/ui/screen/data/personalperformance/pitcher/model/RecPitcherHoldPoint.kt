/*
 * Holds one row of the pitchers' hold point ranking: rank, player name, short team name and hold
 * points, all as nullable strings, plus the recycler layout resource used to draw the row. JSON
 * keys come from the @Json names, while the @Transient layoutId stays out of JSON. The row also
 * copies itself through an Android Parcel, which writeToParcel fills and CREATOR reads back.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

/**
 * ホールドポイントの個人成績(投手)ランキング
 */
@Keep
@JsonClass(generateAdapter = true)
class RecPitcherHoldPoint(@Transient override var layoutId: Int = R.layout.item_pitcher_hold_point,
                          @Json(name = "ranking")
                           val ranking: String? = null,
                          @Json(name = "name")
                           val name: String? = null,
                          @Json(name = "short_name_team")
                           val shortNameTeam: String? = null,
                          @Json(name = "hold_point")
                           val holdPoint: String? = null) : BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    /**
     * Writes the layout id first and then the four strings. Reordering these writes without
     * changing createFromParcel would swap fields on the other side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layoutId)
        out.writeString(ranking)
        out.writeString(name)
        out.writeString(shortNameTeam)
        out.writeString(holdPoint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecPitcherHoldPoint> =
            object : Parcelable.Creator<RecPitcherHoldPoint> {
                // Reads back positionally: one int, then ranking, name, shortNameTeam and
                // holdPoint, matching the write order.
                override fun createFromParcel(parcel: Parcel) = RecPitcherHoldPoint(
                    parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<RecPitcherHoldPoint?> = arrayOfNulls(size)
            }
    }
}
