/*
 * Holds an optional header name and column name read from JSON, and flattens them into an Android
 * Parcel so they can be passed between components.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PitcherDataColumn(
  @Json(name = "header_name")
  val headerName: String? = null,
  @Json(name = "column_name")
  val columnName: String? = null
) : Parcelable {

  /**
   * Creator reads the strings back in this same order. Reordering either side alone swaps
   * headerName and columnName on the way back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(headerName)
    parcel.writeString(columnName)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<PitcherDataColumn> {
    override fun createFromParcel(parcel: Parcel): PitcherDataColumn {
      return PitcherDataColumn(
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PitcherDataColumn?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PitcherDataColumn> = Creator()
  }
}
