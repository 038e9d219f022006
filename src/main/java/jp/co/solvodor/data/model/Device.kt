/*
 * Holds a device registration record (user, device uuid, Firebase token, OS). It uses snake_case
 * JSON keys for Moshi and has a Parcelable form that writes the four nullable strings in a fixed
 * order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "device_uuid") val deviceUuid: String? = null,
    @Json(name = "firebase_token") val firebaseToken: String? = null,
    @Json(name = "device_os") val deviceOs: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these back by position in the same order, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(userId)
            writeString(deviceUuid)
            writeString(firebaseToken)
            writeString(deviceOs)
        }
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
