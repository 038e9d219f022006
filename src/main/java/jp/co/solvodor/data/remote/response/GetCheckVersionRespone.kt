/*
 * Parcelable response holding one optional status string, taken from the JSON key status and
 * carried across a Parcel by CREATOR.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlin.jvm.JvmField

@Keep
class GetCheckVersionRespone(
  @Json(name = "status") val status: String? = null
) : BaseResponse() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(status)
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetCheckVersionRespone> = GetCheckVersionResponeCreator()
  }

  class GetCheckVersionResponeCreator : Parcelable.Creator<GetCheckVersionRespone> {

    override fun createFromParcel(parcel: Parcel): GetCheckVersionRespone {
      // Reads back the single string that writeToParcel wrote, so a null status comes back as
      // null.
      return GetCheckVersionRespone(parcel.readString())
    }

    override fun newArray(size: Int): Array<GetCheckVersionRespone?> = arrayOfNulls(size)

  }
}
