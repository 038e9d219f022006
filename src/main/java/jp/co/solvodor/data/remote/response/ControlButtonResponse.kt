/*
 * Holds the flag for enabling Google sign-up, filled from JSON by Moshi and made Parcelable by
 * hand. The nullable Boolean is written as a presence int followed, when present, by 1 or 0, and
 * createFromParcel reads these back in that same order.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ControlButtonResponse(
        // googleログインボタンの有効無効を判断する
        @Json(name = "enable_google_signup")
        val enableGoogleSignup: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enableGoogleSignup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableGoogleSignup) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ControlButtonResponse> {
        override fun createFromParcel(parcel: Parcel): ControlButtonResponse {
            return ControlButtonResponse(
                    when (parcel.readInt()) {
                        // A zero presence int means null was written and no value int follows, so
                        // reading another here would misalign the parcel.
                        0 -> null
                        else -> parcel.readInt() != 0
                    })
        }

        override fun newArray(size: Int): Array<ControlButtonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
