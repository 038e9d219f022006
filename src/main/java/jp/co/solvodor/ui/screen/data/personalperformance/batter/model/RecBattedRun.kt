/*
 * Holds one row of a batter runs-batted-in ranking for a recycler view, keeping every value as a
 * nullable string. Moshi fills the four string fields from their snake_case keys, while the
 * transient layoutId keeps its default row layout. The same five values can also be written to a
 * Parcel and rebuilt from it.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

/**
 * 選手情報　打者の打点モデルクラス
 *
 * @property layoutId int レイアウトID
 * @property ranking String? 順位
 * @property name String? 選手名
 * @property shortNameTeam String? 球団名
 * @property runsBattingIn String? 打点
 */
@JsonClass(generateAdapter = true)
@Keep
data class RecBattedRun(
    @Transient override var layoutId: Int = R.layout.item_batter_batted_in_content,
    @Json(name = "ranking") val ranking: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "short_name_team") val shortNameTeam: String? = null,
    @Json(name = "runs_batting_in") val runsBattingIn: String? = null
) : BaseRecyclerViewModel() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes layoutId first and then the four strings in constructor order. createFromParcel reads
     * them back by position, so both lists must change together whenever a field is added or
     * moved.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
        dest.writeString(ranking)
        dest.writeString(name)
        dest.writeString(shortNameTeam)
        dest.writeString(runsBattingIn)
    }

    companion object CREATOR : Parcelable.Creator<RecBattedRun> {
        /**
         * Restores layoutId from the parcel as well, even though JSON never carries it.
         */
        override fun createFromParcel(src: Parcel): RecBattedRun {
            return RecBattedRun(
                src.readInt(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString()
            )
        }

        override fun newArray(size: Int): Array<RecBattedRun?> {
            return arrayOfNulls(size)
        }
    }
}
