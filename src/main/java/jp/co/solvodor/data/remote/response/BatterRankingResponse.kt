/*
 * Holds a batter ranking list with its update time, and both default to null when absent. A
 * generated adapter decodes it from JSON, and it travels between components as a Parcelable. Its
 * writeToParcel replaces the base layout, so no marker int is written. The parcel layout is a
 * string, a list flag, a count, and then each BatterRankingDetail written by its own
 * writeToParcel. The CREATOR below must read these in exactly that order.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.BatterRankingDetail
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Keep
data class BatterRankingResponse(
        @Json(name = "updated_at")
        val updatedAt: String? = null,
        @Json(name = "ranking")
        val ranking: List<BatterRankingDetail>? = null
) : BaseResponse() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(updatedAt)
                // A leading 0 marks a null list; otherwise 1, the size and each element follow.
                if (ranking == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(ranking.size)
                        for (detail in ranking) {
                                detail.writeToParcel(parcel, flags)
                        }
                }
        }

        companion object CREATOR : Parcelable.Creator<BatterRankingResponse> {
                override fun createFromParcel(parcel: Parcel): BatterRankingResponse {
                        val updatedAt = parcel.readString()
                        // A 2-element list comes back as flag 1, size 2, then two detail records.
                        // A flag of 0 gives null, so an empty list is restored as an empty list,
                        // not as null.
                        val ranking = if (parcel.readInt() == 0) {
                                null
                        } else {
                                val size = parcel.readInt()
                                val list = ArrayList<BatterRankingDetail>(size)
                                repeat(size) {
                                        list.add(BatterRankingDetail.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                        return BatterRankingResponse(updatedAt, ranking)
                }
                override fun newArray(size: Int): Array<BatterRankingResponse?> = arrayOfNulls(size)
        }

}
