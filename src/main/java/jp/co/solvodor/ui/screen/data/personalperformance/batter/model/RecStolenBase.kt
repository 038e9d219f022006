/*
 * Holds one stolen-base ranking row for a recycler list, filled from JSON by its snake_case keys
 * and passed between Android components as a Parcelable whose field order is fixed by
 * writeToParcel and StolenBaseCreator.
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
data class RecStolenBase(
    @Transient override var layoutId: Int = R.layout.item_batter_stolen_base_content,
    @Json(name = "ranking") val ranking: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "short_name_team") val shortNameTeam: String? = null,
    @Json(name = "stolen_base") val stolenBase: String? = null,
) : BaseRecyclerViewModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecStolenBase> = StolenBaseCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes layoutId, then the four strings, in the exact order createFromParcel reads them;
     * adapterPosition and the other post-construction properties are not parcelled and come back
     * at their defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layoutId)
        out.writeString(ranking)
        out.writeString(name)
        out.writeString(shortNameTeam)
        out.writeString(stolenBase)
    }

    class StolenBaseCreator : Parcelable.Creator<RecStolenBase> {
        override fun createFromParcel(parcel: Parcel): RecStolenBase {
            return RecStolenBase(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecStolenBase?> {
            return arrayOfNulls(size)
        }
    }
}
