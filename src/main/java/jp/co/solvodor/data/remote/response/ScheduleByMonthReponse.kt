/*
 * Wraps an optional list of Schedule and parcels it as a presence flag, then a count, then each
 * Schedule written by its own writeToParcel. createFromParcel reverses this with Schedule.CREATOR,
 * so both sides must agree on each item's layout.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Schedule

@Keep
@JsonClass(generateAdapter = true)
data class ScheduleByMonthReponse(
    val schedule: List<Schedule>? = null
) : BaseResponse() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and comes back as an empty list, not null; only a null
        // list writes the single 0.
        schedule?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleByMonthReponse> = ScheduleByMonthReponseCreator()
    }

    class ScheduleByMonthReponseCreator : Parcelable.Creator<ScheduleByMonthReponse> {
        override fun createFromParcel(parcel: Parcel): ScheduleByMonthReponse {
            val schedule = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                List(count) {
                    Schedule.CREATOR.createFromParcel(parcel)
                }
            }
            return ScheduleByMonthReponse(
                schedule
            )
        }

        override fun newArray(size: Int): Array<ScheduleByMonthReponse?> = arrayOfNulls(size)
    }
}
