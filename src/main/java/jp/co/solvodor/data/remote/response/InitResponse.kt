/*
 * Holds the result of an init call: three tokens keyed by header-style JSON names, payment status,
 * view expiry, and optional Member and Device objects, all nullable with null defaults. Moshi
 * fills it from JSON. In parcels, the strings go straight through writeString and readString,
 * while member and device each get a 1 or 0 presence flag before their own parcel data.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Device
import jp.co.solvodor.data.model.Member

@JsonClass(generateAdapter = true)
@Keep
data class InitResponse(
    @Json(name = "x-baseballlive-accesstoken") val accessToken: String? = null,
    @Json(name = "x-baseballlive-refreshtoken") val refreshToken: String? = null,
    @Json(name = "x-baseballlive-paymenttoken") val paymentToken: String? = null,
    @Json(name = "payment_status") val paymentStatus: String? = null,
    @Json(name = "view_expire_at") val viewExpireAt: String? = null,
    @Json(name = "member") val member: Member? = null,
    @Json(name = "device") val device: Device? = null
) : BaseResponse() {

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(accessToken)
    writeString(refreshToken)
    writeString(paymentToken)
    writeString(paymentStatus)
    writeString(viewExpireAt)
    member?.let {
      writeInt(1)
      it.writeToParcel(out, flags)
    } ?: writeInt(0)
    device?.let {
      writeInt(1)
      it.writeToParcel(out, flags)
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<InitResponse> {
      override fun createFromParcel(parcel: Parcel): InitResponse {
        // Arguments are read in the exact order writeToParcel wrote them, and swapping two
        // readString calls would silently swap the tokens. The Device check is inverted compared
        // with Member but means the same: a nonzero flag reads an object.
        return InitResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Device.CREATOR.createFromParcel(parcel) else null
        )
      }

      override fun newArray(size: Int): Array<InitResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
