/*
 * Holds the logout response fields parsed from JSON, and can write them into an Android Parcel and
 * rebuild them from one. The creator reads the fields in exactly the order writeToParcel writes
 * them.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Member

@JsonClass(generateAdapter = true)
@Keep
data class LogoutResponse(

    @Json(name = "x-baseballlive-accesstoken")
    val accessToken: String? = null,
    @Json(name = "x-baseballlive-refreshtoken")
    val refreshToken: String? = null,

    val member: Member? = null
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        // An int flag of 0 or 1 comes before the member data, so the reader knows whether member
        // data follows. The creator checks this flag before calling Member.CREATOR.
        if (member == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            member.writeToParcel(dest, flags)
        }
    }

    class LogoutResponseCreator : Parcelable.Creator<LogoutResponse> {
        override fun createFromParcel(parcel: Parcel): LogoutResponse {
            return LogoutResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LogoutResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the Parcelable creator through this static field, and JvmField exposes it as a
     * plain Java field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoutResponse> = LogoutResponseCreator()
    }
}
