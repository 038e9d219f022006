/*
 * Holds one row of the pitchers' save ranking: rank, player name, short team name and saves, all
 * as nullable strings, plus the recycler layout resource used to draw the row. JSON keys come from
 * the @Json names, while layoutId is @Transient and stays out of JSON. The row passes through an
 * Android Parcel via writeToParcel and CREATOR, which must agree on the field order.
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
 * セーブの個人成績(投手)ランキング
 */
@Keep
@JsonClass(generateAdapter = true)
class RecPitcherSave(@Transient override var layoutId: Int = R.layout.item_pitcher_save,
                     @Json(name = "ranking")
                      val ranking: String? = null,
                     @Json(name = "name")
                      val name: String? = null,
                     @Json(name = "short_name_team")
                      val shortNameTeam: String? = null,
                     @Json(name = "save")
                      val save: String? = null) : BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    /**
     * Writes the layout id and then the four strings in constructor order; only these five values
     * are carried.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layoutId)
        out.writeString(ranking)
        out.writeString(name)
        out.writeString(shortNameTeam)
        out.writeString(save)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecPitcherSave> =
            object : Parcelable.Creator<RecPitcherSave> {
                // Reads one int and four strings in the write order, so the rebuilt row keeps the
                // sender's layout id.
                override fun createFromParcel(parcel: Parcel) =
                    RecPitcherSave(parcel.readInt(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<RecPitcherSave?> = arrayOfNulls(size)
            }
    }
}
