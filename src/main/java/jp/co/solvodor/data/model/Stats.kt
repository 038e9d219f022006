/*
 * Holds one team's row of the league standings, read by Moshi from snake_case JSON keys. Every
 * field is optional, so a missing key leaves null. Instead of generated parceling code,
 * writeToParcel writes all twenty fields and the CREATOR companion reads them back by position
 * into the constructor. The two lists must stay in step field by field, because only position
 * links a written value to its parameter. ranking is a String here, while teamCd and the counts
 * are Int.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team's line in the league standings.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Stats(
    val ranking: String? = null,
    @Json(name = "team_cd") val teamCd: Int? = null,
    @Json(name = "short_name_team") val shortNameTeam: String? = null,
    val game: Int? = null,
    val win: Int? = null,
    val lose: Int? = null,
    val draw: Int? = null,
    @Json(name = "winning_percentage") val winningPercentage: String? = null,
    @Json(name = "game_behind") val gameBehind: String? = null,
    val run: Int? = null,
    @Json(name = "point_lost") val pointLost: Int? = null,
    val homerun: Int? = null,
    @Json(name = "stolen_base") val stolenBase: Int? = null,
    @Json(name = "batting_average") val battingAverage: String? = null,
    @Json(name = "earned_run_average") val earnedRunAverage: String? = null,
    @Json(name = "rest_game") val restGame: Int? = null,
    @Json(name = "winner_magic") val winnerMagic: Int? = null,
    @Json(name = "rank_shift_f") val rankShiftF: Int? = null,
    @Json(name = "game_behind_top") val gameBehindTop: String? = null,
    @Json(name = "po_last_ranking") val poLastRanking: Int? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every field in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with each value, so null fields come back as null. Reading
        // is positional: swapping two Int lines such as win and lose would silently exchange their
        // values, while moving a String into an Int slot makes a cast in createFromParcel throw.
        dest.apply {
            writeValue(ranking)
            writeValue(teamCd)
            writeValue(shortNameTeam)
            writeValue(game)
            writeValue(win)
            writeValue(lose)
            writeValue(draw)
            writeValue(winningPercentage)
            writeValue(gameBehind)
            writeValue(run)
            writeValue(pointLost)
            writeValue(homerun)
            writeValue(stolenBase)
            writeValue(battingAverage)
            writeValue(earnedRunAverage)
            writeValue(restGame)
            writeValue(winnerMagic)
            writeValue(rankShiftF)
            writeValue(gameBehindTop)
            writeValue(poLastRanking)
        }
    }

    /**
     * Naming the companion CREATOR gives Stats the static CREATOR field that Android looks up when
     * it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // One loader serves all twenty reads.
            val loader = Stats::class.java.classLoader
            // The arguments follow the write order exactly, and each cast matches the declared
            // type. For example, the first read returns the ranking String and the second the
            // teamCd Int.
            return Stats(
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<Stats?> = arrayOfNulls(size)
    }
}
