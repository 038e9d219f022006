/*
 * Team holds one team's nullable fields as read from JSON and lets Android pass them between
 * components as a Parcel. writeToParcel puts each value into the parcel in a fixed order, and
 * TeamCreator.createFromParcel reads them back in that same order, so the two must change together
 * or every later field is read from the wrong position. Nullable Ints travel as a 0/1 presence
 * flag followed by the value, strings go in directly, and the score list goes in as a flag, a
 * count, then each Score's own parceled form.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Team(
    val hv: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    @Json(name = "name_s") val nameS: String? = null,
    @Json(name = "name_e") val nameE: String? = null,
    @Json(name = "name_e_s") val nameES: String? = null,
    @Json(name = "name_initial") val nameInitial: String? = null,
    val r: Int? = null,
    val pa: Int? = null,
    val h: Int? = null,
    val bb: Int? = null,
    val sb: Int? = null,
    val e: Int? = null,
    val score: List<Score>? = null
) : Parcelable {
    /**
     * Example: hv = 7 writes 1 then 7, while hv = null writes a single 0 and no value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hv == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.hv)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.id)
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no separate
        // presence flag.
        dest.writeString(this.name)
        dest.writeString(this.nameS)
        dest.writeString(this.nameE)
        dest.writeString(this.nameES)
        dest.writeString(this.nameInitial)
        if (r == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.r)
        }
        if (pa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pa)
        }
        if (h == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.h)
        }
        if (bb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.bb)
        }
        if (sb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sb)
        }
        if (e == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.e)
        }
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes 1 then 0 and no elements, and is read back as an empty list
            // rather than null.
            dest.writeInt(score.size)
            score.forEach {
                // Each Score is written inline with no type marker, so the reader must rebuild it
                // with Score.CREATOR directly.
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = TeamCreator()
    }

    class TeamCreator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            // When the flag is 0, the second readInt is never made, matching writeToParcel, which
            // writes no value for null.
            val hv: Int?
            hv = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val id: Int?
            id = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val name: String? = parcel.readString()
            val nameS: String? = parcel.readString()
            val nameE: String? = parcel.readString()
            val nameES: String? = parcel.readString()
            val nameInitial: String? = parcel.readString()
            val r: Int?
            r = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val pa: Int?
            pa = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val h: Int?
            h = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val bb: Int?
            bb = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val sb: Int?
            sb = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val e: Int?
            e = if (parcel.readInt() == 0) null
            else {
                parcel.readInt()
            }
            val score: List<Score>?
            score = if (parcel.readInt() == 0) null
            else {
                // The count sizes the ArrayList up front, then exactly that many Score records are
                // read in parceled order.
                parcel.readInt().let {
                    val localScore = ArrayList<Score>(it)
                    for (i in 0 until it) {
                        localScore.add(Score.CREATOR.createFromParcel(parcel))
                    }
                    localScore
                }
            }
            // Arguments are positional, so this order must stay the same as the data class
            // parameters.
            return Team(hv, id, name, nameS, nameE, nameES, nameInitial, r, pa, h, bb, sb, e, score)
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
