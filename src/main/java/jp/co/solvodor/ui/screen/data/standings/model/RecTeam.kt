/*
 * Row model for one team in the standings table: a name and six statistics, all nullable strings,
 * read from JSON under the @Json names and parceled by hand in declaration order. Moshi code
 * generation builds its JSON adapter, and @Keep stops shrinking from stripping the class. As a
 * data class, its equality and copy cover all eight constructor properties, layoutId included.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

@JsonClass(generateAdapter = true)
@Keep
data class RecTeam(
    @Transient
    override var layoutId: Int = R.layout.item_standings_table_content,
    @Json(name = "team_name_s") val teamNameS: String? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "numberOfMatches") val numberOfMatches: String? = null,
    @Json(name = "numberOfWins") val numberOfWins: String? = null,
    @Json(name = "numberOfLoses") val numberOfLoses: String? = null,
    @Json(name = "numberOfMinutes") val numberOfMinutes: String? = null,
    @Json(name = "different") val different: String? = null
) : BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    /**
     * Writes layoutId and then the seven strings in declaration order, which createFromParcel
     * reads back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
        dest.writeString(teamNameS)
        dest.writeString(position)
        dest.writeString(numberOfMatches)
        dest.writeString(numberOfWins)
        dest.writeString(numberOfLoses)
        dest.writeString(numberOfMinutes)
        dest.writeString(different)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecTeam> = RecTeamCreator()
    }

    class RecTeamCreator : Parcelable.Creator<RecTeam> {

        /**
         * Arguments are positional, so their order must match writeToParcel and the constructor;
         * swapping two readString calls would silently swap two statistics.
         */
        override fun createFromParcel(source: Parcel): RecTeam =
            RecTeam(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<RecTeam?> = arrayOfNulls(size)
    }
}
