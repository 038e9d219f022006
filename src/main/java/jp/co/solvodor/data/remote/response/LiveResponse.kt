/*
 * Holds an optional list of Game entries from a response, with Moshi adapter generation requested,
 * and implements Parcelable by hand. writeToParcel and LiveResponseCreator must agree on one
 * layout: an int presence flag, then, if present, the list size followed by each Game's own parcel
 * data.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.ArrayList

import jp.co.solvodor.data.model.Game

@JsonClass(generateAdapter = true)
@Keep
data class LiveResponse(
    val lives: List<Game>? = null
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveResponse> = LiveResponseCreator()
    }

    class LiveResponseCreator : Parcelable.Creator<LiveResponse> {
        override fun createFromParcel(parcel: Parcel): LiveResponse {
            val lives: ArrayList<Game>?
            if (parcel.readInt() == 0) {
                lives = null
            } else {
                val size = parcel.readInt()
                lives = ArrayList(size)
                for (i in 0 until size) {
                    // Each element reads back exactly what Game.writeToParcel wrote, so both sides
                    // must stay in step.
                    lives.add(Game.CREATOR.createFromParcel(parcel))
                }
            }
            return LiveResponse(lives)
        }

        override fun newArray(size: Int): Array<LiveResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val lives = lives
        if (lives == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lives.size)
            lives.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
