/*
 * Holds one league's title row for the standings list and can also be read from JSON through
 * Moshi's generated adapter. layoutId is transient and defaults to the league-title layout.
 * Parceling is written by hand: writeToParcel stores the fields in a fixed order, with a presence
 * flag before each nullable non-string value, and Creator reads them back in that same order.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

@Keep
@JsonClass(generateAdapter = true)
data class RecLeague(
    @field:Transient
    override var layoutId: Int = R.layout.item_standings_league_title,
    @Json(name = "leagues_name")
    val leaguesName: String? = null,
    @Json(name = "leagues_name_k")
    val leaguesNameK: String? = null,
    @Json(name = "leagues_name_s")
    val leaguesNameS: String? = null,
    @Json(name = "leagues_name_e")
    val leaguesNameE: String? = null,
    @Json(name = "leagues_name_e_s")
    val leaguesNameES: String? = null,
    @Json(name = "leagues_id")
    val leaguesId: Int? = null,
    @Json(name = "teams")
    val teams: List<Team>? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null
) : BaseRecyclerViewModel() {

    /**
     * No file descriptors are parceled, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(layoutId)
        writeString(leaguesName)
        writeString(leaguesNameK)
        writeString(leaguesNameS)
        writeString(leaguesNameE)
        writeString(leaguesNameES)
        // A parcel int can't hold null, so a 0/1 flag comes first: null writes 0, and 7 writes 1
        // then 7.
        if (leaguesId == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(leaguesId)
        }
        // Teams are written as a flag, the size, then each Team's own parcel. An empty list writes
        // 1, 0 and reads back as an empty list, not null.
        if (teams == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(teams.size)
            teams.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecLeague> = Creator()
    }

    class Creator : Parcelable.Creator<RecLeague> {
        /**
         * The arguments are evaluated left to right, so the reads must follow the exact write
         * order above.
         */
        override fun createFromParcel(source: Parcel): RecLeague = RecLeague(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else ArrayList<Team>().apply {
                // The count is read only after the flag was 1, which matches the write side.
                val N = source.readInt()
                for (i in 0 until N) {
                    add(Team.CREATOR.createFromParcel(source))
                }
            },
            source.readString()
        )

        override fun newArray(size: Int): Array<RecLeague?> = arrayOfNulls(size)
    }
}
