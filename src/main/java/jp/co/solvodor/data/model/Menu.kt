/*
 * Holds one menu entry with a name, a URL, a browser flag and a permission code. It is written to
 * a Parcel field by field, and Creator reads the fields back in the same order. Two predicates
 * decide whether the entry is shown to free or to paid members.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import jp.co.solvodor.data.remote.response.BaseResponse

@Keep
@JsonClass(generateAdapter = true)
data class Menu(val name: String? = null,
                val is_browser: Int? = null,
                val url: String? = null,
                val permission: String? = null) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A 0/1 presence flag comes before is_browser, because a nullable Int cannot be written
        // directly. Creator must read the flag first.
        if (is_browser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_browser)
        }
        parcel.writeString(url)
        parcel.writeString(permission)
    }

    /**
     * A null or blank permission shows the entry to both groups, "0" shows it only to free
     * members, and any other value hides it from them.
     */
    fun isFreeMemberDisplayed(): Boolean {
        return permission.isNullOrBlank() || permission == "0"
    }

    /**
     * Mirrors the free check: "1" shows the entry only to paid members, and a null or blank
     * permission shows it to everyone.
     */
    fun isPaidMemberDisplayed(): Boolean {
        return permission.isNullOrBlank() || permission == "1"
    }

    class Creator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // A leading 0 marks a null is_browser; otherwise the value follows
            return Menu(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = Creator()
    }
}
