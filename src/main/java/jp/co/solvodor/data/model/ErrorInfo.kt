/*
 * Carries a status code and an error code read from JSON, and lets them pass through an Android
 * Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * エラー情報共通オブジェクト
 *
 * @property statusCode エラーのステータスコード
 * @property errorCode エラーコード
 */
@JsonClass(generateAdapter = true)
@Keep
data class ErrorInfo(
    @Json(name = "status_code")
    val statusCode: Int? = null,
    @Json(name = "error_code")
    val errorCode: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel has no nullable Int, so a 1 or 0 flag says whether a code follows; writeString
     * accepts null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (statusCode != null) {
                writeInt(1)
                writeInt(statusCode)
            } else {
                writeInt(0)
            }
            writeString(errorCode)
        }
    }

    class Creator : Parcelable.Creator<ErrorInfo> {

        override fun createFromParcel(parcel: Parcel): ErrorInfo = with(parcel) {
            // Reads in write order: the flag, then the code only if the flag is non-zero, then the
            // string.
            ErrorInfo(
                statusCode = if (readInt() != 0) readInt() else null,
                errorCode = readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorInfo> = Creator()
    }
}
