/*
 * Holds one row of the pitchers' earned run average ranking: rank, player name, short team name
 * and the average itself, all kept as nullable strings, plus the layout resource a recycler list
 * uses to draw the row. The JSON keys come from the @Json names, while layoutId is @Transient and
 * so is never read from or written to JSON. writeToParcel and CREATOR must stay in step, because
 * the parcel is read back in the same order it was written.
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
 * 自責点率の個人成績(投手)ランキング
 */
@Keep
@JsonClass(generateAdapter = true)
class RecPitcherEarnedRunAverage(@Transient override var layoutId: Int = R.layout.item_pitcher_earned_run_average,
                                 @Json(name = "ranking")
                                  val ranking: String? = null,
                                 @Json(name = "name")
                                  val name: String? = null,
                                 @Json(name = "short_name_team")
                                  val shortNameTeam: String? = null,
                                 @Json(name = "earned_run_average")
                                  val earnedRunAverage: String? = null) :
    BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    /**
     * Writes only the layout id and then the four strings, in constructor order; nothing else on
     * the object goes into the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layoutId)
        out.writeString(ranking)
        out.writeString(name)
        out.writeString(shortNameTeam)
        out.writeString(earnedRunAverage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecPitcherEarnedRunAverage> =
            object : Parcelable.Creator<RecPitcherEarnedRunAverage> {
                // Reads one int and then four strings in the order writeToParcel wrote them, so a
                // rebuilt row keeps the sender's layout id instead of taking the default.
                override fun createFromParcel(parcel: Parcel) =
                    RecPitcherEarnedRunAverage(parcel.readInt(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<RecPitcherEarnedRunAverage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
