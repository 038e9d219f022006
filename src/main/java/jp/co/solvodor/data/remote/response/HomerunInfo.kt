/*
 * Carries a home-run record, an integer hv and a list of Player, read from JSON by Moshi and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must walk the
 * fields in the same order. Each nullable field gets a 1 or 0 presence flag before its value, and
 * the list also gets its size before its elements.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Keep
data class HomerunInfo(
    val hv: Int? = null,
    val player: List<Player>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        hv?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        player?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { p -> p.writeToParcel(out, flags) }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomerunInfo> {
            override fun createFromParcel(parcel: Parcel): HomerunInfo {
                return HomerunInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else mutableListOf<Player>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<Player>().createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<HomerunInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
