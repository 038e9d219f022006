/*
 * Wraps an optional Member returned for user info. The same presence-flag scheme is used in both
 * writeToParcel and CREATOR, so the two must stay in step.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Member

@Keep
@JsonClass(generateAdapter = true)
data class UserInfoResponse (
    val member: Member? = null
): BaseResponse() {

    /**
     * Writes 0 for a missing member, or 1 followed by the member's own parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
        member.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); it1.writeToParcel(out, flags) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoResponse> =
            object : Parcelable.Creator<UserInfoResponse> {
                // A 0 flag restores null; any other value is followed by the member's parcel data.
                override fun createFromParcel(parcel: Parcel): UserInfoResponse {
                    return UserInfoResponse(
                        member = if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<UserInfoResponse?>(size)
            }
    }
}
