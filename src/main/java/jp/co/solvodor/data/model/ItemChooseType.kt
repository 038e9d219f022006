/*
 * Holds an optional type and id pair that can be passed across an Android Parcel. Each nullable
 * Int is written as a 0/1 presence flag, followed by the value when present, and createFromParcel
 * reads type before id to match the write order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable

data class ItemChooseType(
    val type: Int? = null,
    val id: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeInt(type) }
        // A type of 3 with a null id writes the ints 1, 3, 0.
        if (id == null) parcel.writeInt(0) else parcel.writeInt(1).run { parcel.writeInt(id) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ItemChooseType> {
        override fun createFromParcel(parcel: Parcel): ItemChooseType {
            return ItemChooseType(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemChooseType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemChooseType> = Creator()
    }

    enum class ChooseTypeOfFilter(val value: Int) {
        GAME_CLASS(3),
        TEAM(4),
    }
}
