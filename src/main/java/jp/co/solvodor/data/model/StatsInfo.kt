/*
 * Holds a name and JSON URL pair, read from the JSON keys name and json_url and carried across
 * Android components as a Parcel.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StatsInfo(
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "json_url")
  val jsonUrl: String? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<StatsInfo> = object : Parcelable.Creator<StatsInfo> {
      override fun createFromParcel(parcel: Parcel): StatsInfo {
        // Reads in the same order writeToParcel writes, name then jsonUrl; swapping either side
        // would swap the two values.
        return StatsInfo(parcel.readString(), parcel.readString())
      }

      override fun newArray(p0: Int) = arrayOfNulls<StatsInfo?>(p0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(jsonUrl)
  }
}
