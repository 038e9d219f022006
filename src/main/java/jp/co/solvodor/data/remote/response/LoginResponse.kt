/*
 * Carries the result of a login: tokens, payment state, view expiry, member data, error info and a
 * newly-registered flag, each bound to its JSON key through @Json. Parcelable is implemented by
 * hand. The field order in writeToParcel must match the argument order in
 * LoginResponseCreator.createFromParcel.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.solvodor.data.model.ErrorInfo
import jp.co.solvodor.data.model.Member

@JsonClass(generateAdapter = true)
@Keep
data class LoginResponse(
    @Json(name = "x-baseballlive-accesstoken") val accessToken: String? = null,
    @Json(name = "x-baseballlive-refreshtoken") val refreshToken: String? = null,
    @Json(name = "x-baseballlive-paymenttoken") val paymentToken: String? = null,
    @Json(name = "payment_status") val paymentStatus: String? = null,
    @Json(name = "view_expire_at") val viewExpireAt: String? = null,
    @Json(name = "member") val member: Member? = null,
    @Json(name = "errorinfo") val errorinfo: ErrorInfo? = null,
    @Json(name = "is_newly_registered") var isNewlyRegistered: Boolean? = null
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = LoginResponseCreator()
    }

    class LoginResponseCreator : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order:
            // five strings, then a presence int before Member, a presence int before ErrorInfo,
            // and finally the Boolean.
            return LoginResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ErrorInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, and readString returns it, so these strings need no
        // presence flag.
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(paymentToken)
        dest.writeString(paymentStatus)
        dest.writeString(viewExpireAt)
        // The local copy lets the null check smart-cast the property for the call below.
        val member = member
        if (member == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            member.writeToParcel(dest, flags)
        }
        val errorinfo = errorinfo
        if (errorinfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            errorinfo.writeToParcel(dest, flags)
        }
        val isNewlyRegistered = isNewlyRegistered
        if (isNewlyRegistered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNewlyRegistered) 1 else 0)
        }
    }
}
