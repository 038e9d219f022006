package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class Other(
        @Json(name = "game_class_name")
        val gameClassName: String? = null,
        val games: List<Game>? = null
) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable instance's
     * marshaled representation. For example, if the object will include a
     * file descriptor in the output of [.writeToParcel], the return value of this
     * method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable
     * object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is the string, a list presence flag, the size, and then each Game. The
        // Creator reads in that same order.
        dest.writeString(gameClassName)
        if (games == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(games.size)
            for (i in games.indices) {
                // Each Game is written inline without its own length, so Game.CREATOR must read
                // back exactly what this writes.
                games[i].writeToParcel(dest, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Other> = Creator()
    }

    class Creator : Parcelable.Creator<Other> {
        /**
         * A flag of 0 gives a null list, while a size of 0 gives an empty list, so the two stay
         * distinct. Elements are read in their written order.
         */
        override fun createFromParcel(source: Parcel): Other = Other(source.readString(),
                if (source.readInt() == 0) null else List(source.readInt()) {
            Game.CREATOR.createFromParcel(
                    source
            )
        })

        override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
    }
}
