/*
 * Holds a pitcher's name, an optional list of PitcherDataColumn entries and a URL string, read
 * from JSON and flattened into an Android Parcel. writeToParcel and Creator must agree on the
 * field order: name, then the list, then the URL.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class PitcherInfo(
    @Json(name = "name")
    val name: String? = null,
  @Json(name = "data_columns")
    val dataColumns: List<PitcherDataColumn>? = null,
  @Json(name = "json_url")
    val jsonUrl: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    val dataColumns = this.dataColumns
    // A leading 0 or 1 flag tells a null list apart from an empty one. Two columns write 1, then
    // 2, then four strings, while an empty list writes 1 and then 0.
    if (dataColumns == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(dataColumns.size)
      for (column in dataColumns) {
        // Columns are written inline without a class name, so createFromParcel reads each one
        // through PitcherDataColumn.CREATOR directly.
        column.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(jsonUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<PitcherInfo> {
    override fun createFromParcel(parcel: Parcel): PitcherInfo {
      val name = parcel.readString()
      val dataColumns: ArrayList<PitcherDataColumn>?
      if (parcel.readInt() == 0) {
        dataColumns = null
      } else {
        val size = parcel.readInt()
        dataColumns = ArrayList(size)
        var i = 0
        while (i != size) {
          dataColumns.add(PitcherDataColumn.CREATOR.createFromParcel(parcel))
          i++
        }
      }
      val jsonUrl = parcel.readString()
      return PitcherInfo(name, dataColumns, jsonUrl)
    }

    override fun newArray(size: Int): Array<PitcherInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PitcherInfo> = Creator()
  }
}
