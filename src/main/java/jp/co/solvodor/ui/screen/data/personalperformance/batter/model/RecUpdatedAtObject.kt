package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R
import kotlin.jvm.Transient

/**
 * 更新日時.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RecUpdatedAtObject(

    @Transient
    override var layoutId: Int = R.layout.item_batter_ranking_updated_date,
    /**
     * 更新日時.
     */
    @Json(name = "updated_at")
    val updatedAt: String? = null

) : BaseRecyclerViewModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecUpdatedAtObject> = RecUpdatedAtObjectCreator()
    }

    class RecUpdatedAtObjectCreator : Parcelable.Creator<RecUpdatedAtObject> {

        /**
         * The reads must follow writeToParcel's order: layoutId as an Int, then updatedAt as a
         * String.
         */
        override fun createFromParcel(parcel: Parcel): RecUpdatedAtObject =
                RecUpdatedAtObject(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<RecUpdatedAtObject?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(layoutId)
        out.writeString(updatedAt)
    }
}
