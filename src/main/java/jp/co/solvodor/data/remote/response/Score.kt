/*
 * Score holds eight optional integers that Moshi fills from JSON through ScoreJsonAdapter and that
 * Android passes between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must use the same field order and encoding. Each field is written as a presence int, 0 for null
 * and 1 otherwise, followed by the value only when it is present. Adding or reordering a field
 * means changing both methods together.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Score(
    val inn: Int? = null,
    val tb: Int? = null,
    val r: Int? = null,
    val h: Int? = null,
    val bb: Int? = null,
    val bf: Int? = null,
    val so: Int? = null,
    @Json(name = "col_count") val colCount: Int? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Score> {
            // Fields are read in the exact order writeToParcel wrote them. Named arguments are
            // evaluated in source order, so each flag is read before its value. For example, a
            // Score with only inn = 3 parcels as 1,3,0,0,0,0,0,0,0 and reads back as inn = 3 with
            // every other field null.
            override fun createFromParcel(parcel: Parcel): Score = Score(
                inn = if (parcel.readInt() == 0) null else parcel.readInt(),
                tb = if (parcel.readInt() == 0) null else parcel.readInt(),
                r = if (parcel.readInt() == 0) null else parcel.readInt(),
                h = if (parcel.readInt() == 0) null else parcel.readInt(),
                bb = if (parcel.readInt() == 0) null else parcel.readInt(),
                bf = if (parcel.readInt() == 0) null else parcel.readInt(),
                so = if (parcel.readInt() == 0) null else parcel.readInt(),
                colCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Score?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A null field is written as 0 alone, and a present field as 1 followed by its value, so a
     * real value of 0 can still be told apart from a missing one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (inn == null) writeInt(0) else { writeInt(1); writeInt(inn) }
            if (tb == null) writeInt(0) else { writeInt(1); writeInt(tb) }
            if (r == null) writeInt(0) else { writeInt(1); writeInt(r) }
            if (h == null) writeInt(0) else { writeInt(1); writeInt(h) }
            if (bb == null) writeInt(0) else { writeInt(1); writeInt(bb) }
            if (bf == null) writeInt(0) else { writeInt(1); writeInt(bf) }
            if (so == null) writeInt(0) else { writeInt(1); writeInt(so) }
            if (colCount == null) writeInt(0) else { writeInt(1); writeInt(colCount) }
        }
    }
}
