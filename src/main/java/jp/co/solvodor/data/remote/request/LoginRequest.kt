/*
 * Carries the login payload of an authorization code, device UUID and nonce. A generated Moshi
 * adapter writes it to JSON under snake_case keys, and it travels between Android components as a
 * Parcelable that writes all three strings in a fixed order.
 */
package jp.co.solvodor.data.remote.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import base.BaseRequest

@JsonClass(generateAdapter = true)
@Keep
data class LoginRequest(
    @Json(name = "authorization_code")
    val authorizationCode: String,
    @Json(name = "device_uuid")
    val deviceUuid: String,
    @Json(name = "nonce")
    val nonce: String
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizationCode)
        parcel.writeString(deviceUuid)
        parcel.writeString(nonce)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            // Reads the strings back in the order writeToParcel wrote them; a null read fails at
            // the !!.
            return LoginRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<LoginRequest?> = arrayOfNulls(size)
    }

}
