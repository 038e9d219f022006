package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The parcel layout is hand-written. The field order in writeToParcel must match the read order in
 * createFromParcel.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Bitrate(
  val bitrateType: BitrateType = DEFAULT_BITRATE_TYPE,
  var isSelected: Boolean = false
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Stored by enum name, so renaming an entry breaks reading parcels that hold the old name.
    dest.writeString(bitrateType.name)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  class Creator : Parcelable.Creator<Bitrate> {
    override fun createFromParcel(source: Parcel): Bitrate {
      // Fails if the string is null or not an enum name.
      return Bitrate(BitrateType.valueOf(source.readString()!!), source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<Bitrate?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Android looks up this static field by name to rebuild parcels.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Bitrate> = Creator()
  }
}
