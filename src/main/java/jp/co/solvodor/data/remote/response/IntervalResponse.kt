/*
 * Wraps an optional list of Interval for a JSON response and for parcels. A list is written as a 1
 * flag, its size, and each Interval's own parcel data, while a null list is only a 0 flag.
 * createFromParcel reads the same sequence back, so a null list and an empty one stay distinct.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Interval

@JsonClass(generateAdapter = true)
@Keep
data class IntervalResponse(
    val intervals: List<Interval>? = null
) : BaseResponse() {

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    intervals?.let {
      writeInt(1)
      writeInt(it.size)
      it.forEach { itt -> itt.writeToParcel(out, flags) }
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<IntervalResponse> {
      override fun createFromParcel(parcel: Parcel): IntervalResponse {
        return IntervalResponse(
            if (parcel.readInt() == 0) {
              null
            } else {
              mutableListOf<Interval>().apply {
                // Reads the count written by writeToParcel, then rebuilds one Interval per count
                // through Interval.CREATOR.
                repeat(parcel.readInt()) {
                  add(Interval.CREATOR.createFromParcel(parcel))
                }
              }
            }
        )
      }

      override fun newArray(size: Int): Array<IntervalResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
