/*
 * Holds one sub product from a response with all three fields optional, is mapped from JSON by a
 * generated Moshi adapter, and writes itself to and reads itself from an Android Parcel by hand.
 * writeToParcel and CREATOR must keep the same order: the amount flag, the amount if present, then
 * name, then id; a change to one must be matched in the other.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubProductResponse(
    @Json(name = "amount") val amount: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "id") val id: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether amount is present
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(name)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubProductResponse> = object : Parcelable.Creator<SubProductResponse> {
            override fun createFromParcel(parcel: Parcel): SubProductResponse {
                // The flag is read first; a 0 means no amount int follows, so the next read is
                // already the name.
                val amount = if (parcel.readInt() == 0) null else parcel.readInt()
                val name = parcel.readString()
                val id = parcel.readString()

                return SubProductResponse(
                    amount = amount,
                    name = name,
                    id = id,
                )
            }

            override fun newArray(size: Int): Array<SubProductResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
