package jp.co.solvodor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A batter's batting-average record.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BattingAverage(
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
    val ops: String? = null
)
