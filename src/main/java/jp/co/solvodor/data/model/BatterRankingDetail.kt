/*
 * One batter's row in the batting rankings. Moshi decodes it from snake_case JSON through the
 * generated adapter, and it moves between screens as a Parcelable. Every field is nullable with a
 * null default, so a key missing from the JSON leaves its field null instead of failing. @Keep
 * keeps the class and its members under code shrinking. The parcel form depends only on position,
 * so writeToParcel and CREATOR must list the fields identically.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A batter's line in the batting rankings.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BatterRankingDetail(
    val ranking: Int? = null,
    @Json(name = "player_cd") val playerCd: Int? = null,
    val name: String? = null,
    @Json(name = "short_name_player") val shortNamePlayer: String? = null,
    val num: Int? = null,
    @Json(name = "team_cd") val teamCd: Int? = null,
    @Json(name = "short_name_team") val shortNameTeam: String? = null,
    @Json(name = "team_initial") val teamInitial: String? = null,
    @Json(name = "batting_average") val battingAverage: String? = null,
    val game: Int? = null,
    @Json(name = "plate_appearance") val plateAppearance: Int? = null,
    @Json(name = "at_bat") val atBat: Int? = null,
    val run: Int? = null,
    val hit: Int? = null,
    val double: Int? = null,
    val triple: Int? = null,
    val homerun: Int? = null,
    val base: Int? = null,
    @Json(name = "runs_batting_in") val runsBattingIn: Int? = null,
    @Json(name = "winning_runs_batted_in") val winningRunsBattedIn: Int? = null,
    @Json(name = "strike_out") val strikeOut: Int? = null,
    @Json(name = "base_on_ball") val baseOnBall: Int? = null,
    @Json(name = "hit_by_pitch") val hitByPitch: Int? = null,
    @Json(name = "sacrifice_hit") val sacrificeHit: Int? = null,
    @Json(name = "sacrifice_fly") val sacrificeFly: Int? = null,
    @Json(name = "stolen_base") val stolenBase: Int? = null,
    val tgidp: Int? = null,
    val error: Int? = null,
    val tbawris: String? = null,
    @Json(name = "on_base") val onBase: String? = null,
    val slugging: String? = null,
    val ops: String? = null,
    @Json(name = "homerun_pace") val homerunPace: Double? = null,
    @Json(name = "try_steal") val trySteal: Int? = null,
    @Json(name = "caught_stealing") val caughtStealing: Int? = null,
    @Json(name = "success_steal") val successSteal: String? = null
) : Parcelable {
    // 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    /**
     * Every field in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used rather than writeInt or writeString because it writes a type tag
        // before each value, and a null as a tag of its own. That way a null Int comes back as
        // null instead of 0.
        dest.apply {
            writeValue(ranking)
            writeValue(playerCd)
            writeValue(name)
            writeValue(shortNamePlayer)
            writeValue(num)
            writeValue(teamCd)
            writeValue(shortNameTeam)
            writeValue(teamInitial)
            writeValue(battingAverage)
            writeValue(game)
            writeValue(plateAppearance)
            writeValue(atBat)
            writeValue(run)
            writeValue(hit)
            // double is an ordinary identifier in Kotlin, not a keyword, so it can name this
            // property.
            writeValue(double)
            writeValue(triple)
            writeValue(homerun)
            writeValue(base)
            writeValue(runsBattingIn)
            writeValue(winningRunsBattedIn)
            writeValue(strikeOut)
            writeValue(baseOnBall)
            writeValue(hitByPitch)
            writeValue(sacrificeHit)
            writeValue(sacrificeFly)
            writeValue(stolenBase)
            writeValue(tgidp)
            writeValue(error)
            writeValue(tbawris)
            writeValue(onBase)
            writeValue(slugging)
            writeValue(ops)
            // homerunPace is the one Double. It is written with a Double tag and read back with
            // the Double? cast at the same position, so changing its type means changing both.
            writeValue(homerunPace)
            writeValue(trySteal)
            writeValue(caughtStealing)
            // To add a field, append a writeValue here and a readValue with the matching cast at
            // the same position in createFromParcel. A shifted position throws ClassCastException,
            // or puts a value into the wrong field of the same type.
            writeValue(successSteal)
        }
    }

    // A companion object named CREATOR compiles to a static CREATOR field on the class, which is
    // where Android looks for the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<BatterRankingDetail> {
        override fun createFromParcel(parcel: Parcel): BatterRankingDetail {
            val loader = BatterRankingDetail::class.java.classLoader
            // Arguments are read in write order. For example, a row with only ranking = 1 writes
            // Integer 1 followed by 35 null entries, and reads back with ranking 1 and every other
            // field null.
            return BatterRankingDetail(
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Double?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?
            )
        }

        /**
         * Used when a Parcel reads an array of these; every slot starts as null.
         */
        override fun newArray(size: Int): Array<BatterRankingDetail?> = arrayOfNulls(size)
    }
}
