/*
 * Holds user status fields from the server. Every field is optional and defaults to null, and the
 * whole response can travel between Android components as a Parcelable. writeToParcel writes the
 * eight strings in declaration order, then a presence flag followed by the nested ErrorInfo.
 * ParcelCreator.createFromParcel must read back in exactly that order. Adding, removing or
 * reordering a property therefore means changing both methods together.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.ErrorInfo

@Keep
@JsonClass(generateAdapter = true)
data class UserStatusResponse(

  @Json(name = "premium") val premium: String? = null,

  @Json(name = "fiveglab") val fiveglab: String? = null,

  @Json(name = "hawks") val hawks: String? = null,

  @Json(name = "x-baseballlive-accesstoken") val accessToken: String? = null,

  @Json(name = "x-baseballlive-refreshtoken") val refreshToken: String? = null,

  @Json(name = "x-baseballlive-paymenttoken") val paymentToken: String? = null,

  @Json(name = "payment_status") val paymentStatus: String? = null,

  @Json(name = "view_expire_at") val viewExpireAt: String? = null,

  @Json(name = "errorinfo") val errorinfo: ErrorInfo? = null
) : BaseResponse() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(premium)
    out.writeString(fiveglab)
    out.writeString(hawks)
    out.writeString(accessToken)
    out.writeString(refreshToken)
    out.writeString(paymentToken)
    out.writeString(paymentStatus)
    out.writeString(viewExpireAt)
    // The 0/1 flag lets the reader tell a null ErrorInfo apart from one that was written.
    if (errorinfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      errorinfo.writeToParcel(out, flags)
    }
  }

  companion object {

    /**
     * Exposed as a static field so the Android parcel machinery can find CREATOR by reflection.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UserStatusResponse> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<UserStatusResponse> {

    override fun createFromParcel(parcel: Parcel) = UserStatusResponse(
      premium = parcel.readString(),
      fiveglab = parcel.readString(),
      hawks = parcel.readString(),
      accessToken = parcel.readString(),
      refreshToken = parcel.readString(),
      paymentToken = parcel.readString(),
      paymentStatus = parcel.readString(),
      viewExpireAt = parcel.readString(),
      errorinfo = if (parcel.readInt() == 0) {
        null
      } else {
        ErrorInfo.CREATOR.createFromParcel(parcel)
      }
    )

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<UserStatusResponse>(size)
  }
}
