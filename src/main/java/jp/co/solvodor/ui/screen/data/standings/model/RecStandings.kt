/*
 * List item holding an update timestamp and an optional league list, read from JSON under its
 * @Json names and written to a Parcel by hand. writeToParcel and createFromParcel share one field
 * order, which is layout id, then updatedAt, then the league list, so a change to one must be
 * mirrored in the other.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.co.solvodor.data.model.League
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R
import kotlinx.parcelize.parcelableCreator

class RecStandings(
    @Transient
    override var layoutId: Int = R.layout.item_standings_date,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "leagues") private val leagues: List<League>? = null
) : BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
        dest.writeString(updatedAt)
        val leagues = this.leagues
        // A leading 0 marks a null list, 1 is followed by the size and the items.
        if (leagues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leagues.size)
            for (league in leagues) {
                // Each League writes itself inline, and the read side consumes it through League's
                // CREATOR.
                league.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecStandings> = RecStandingsCreator()
    }

    class RecStandingsCreator : Parcelable.Creator<RecStandings> {

        /**
         * Reads the fields back strictly in write order; a mismatch would shift every later value.
         */
        override fun createFromParcel(source: Parcel): RecStandings {
            val layoutId = source.readInt()
            val updatedAt = source.readString()
            val leagues: ArrayList<League>?
            if (source.readInt() == 0) {
                leagues = null
            } else {
                val size = source.readInt()
                // For example, a flag of 1 and a size of 3 reads exactly the three League records
                // that follow.
                leagues = ArrayList(size)
                for (index in 0 until size) {
                    // parcelableCreator supplies League's CREATOR, and each call consumes one
                    // League record.
                    leagues.add(parcelableCreator<League>().createFromParcel(source))
                }
            }
            return RecStandings(layoutId, updatedAt, leagues)
        }

        override fun newArray(size: Int): Array<RecStandings?> = arrayOfNulls(size)
    }


}
