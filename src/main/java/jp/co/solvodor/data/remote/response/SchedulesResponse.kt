/*
 * Wraps an optional list of schedule strings for Moshi parsing and carries it through an Android
 * Parcel as a single string list.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SchedulesResponse(
  val schedule: List<String>? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SchedulesResponse> = SchedulesResponseCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A null list is written as a marker that createStringArrayList reads back as null, so null
    // and empty lists stay distinct.
    out.writeStringList(schedule)
  }

  class SchedulesResponseCreator : Parcelable.Creator<SchedulesResponse> {
    override fun createFromParcel(parcel: Parcel): SchedulesResponse {
      return SchedulesResponse(
        parcel.createStringArrayList()
      )
    }

    override fun newArray(size: Int): Array<SchedulesResponse?> {
      return arrayOfNulls(size)
    }
  }
}
