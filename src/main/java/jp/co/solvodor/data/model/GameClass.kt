/*
 * Describes a match category by an optional ID, an optional name and a count that defaults to 0.
 * The generated Moshi adapter handles its JSON, and its Parcel form is written by hand.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
 * 試合種別
 */
@Keep
@JsonClass(generateAdapter = true)
data class GameClass(
    // 試合種別ID
    @Json(name = "game_class_id") val gameClassId : Int? = null,
    // 試合種別の名称
    @Json(name = "game_class_name") val gameClassName : String? = null,
    // 件数
    @Json(name = "count") val count : Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // 先頭のフラグ(1/0)で null かどうかを区別する
        gameClassId?.let {
            writeInt(1)
            writeInt(gameClassId)
        } ?: run {
            writeInt(0)
        }
        writeString(gameClassName)
        writeInt(count)
    }

    companion object CREATOR: Parcelable.Creator<GameClass> {
        /**
         * Mirrors the order used by writeToParcel: a flag int, then the ID only if the flag is
         * non-zero, then name and count. A null ID writes just 0, so reading the ID
         * unconditionally would shift name and count.
         */
        override fun createFromParcel(parcel: Parcel): GameClass {
            return GameClass(
                gameClassId = when (parcel.readInt()) {
                                0 -> null
                                else -> parcel.readInt()
                                },
                gameClassName = parcel.readString(),
                count = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameClass?> {
            return arrayOfNulls(size)
        }
    }
}
