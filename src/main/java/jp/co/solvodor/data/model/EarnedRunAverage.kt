package jp.co.solvodor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A pitcher's earned-run-average record.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EarnedRunAverage(
    val ranking: Int? = null,
    @Json(name = "player_cd") val playerCd: Int? = null,
    val name: String? = null,
    @Json(name = "short_name_player") val shortNamePlayer: String? = null,
    val num: Int? = null,
    @Json(name = "team_cd") val teamCd: Int? = null,
    @Json(name = "short_name_team") val shortNameTeam: String? = null,
    @Json(name = "team_initial") val teamInitial: String? = null,
    @Json(name = "earned_run_average") val earnedRunAverage: String? = null,
    val game: Int? = null,
    @Json(name = "complete_game") val completeGame: Int? = null,
    val shutout: Int? = null,
    @Json(name = "no_base_on_ball") val noBaseOnBall: Int? = null,
    val win: Int? = null,
    val lose: Int? = null,
    val save: Int? = null,
    val hold: Int? = null,
    @Json(name = "hold_point") val holdPoint: Int? = null,
    val batmen: Int? = null,
    @Json(name = "innings_pitched") val inningsPitched: Int? = null,
    @Json(name = "innings_pitched_3rd") val inningsPitched3rd: Int? = null,
    val hit: Int? = null,
    @Json(name = "homerun_hit_against") val homerunHitAgainst: Int? = null,
    val strikeout: Int? = null,
    @Json(name = "bases_on_ball") val basesOnBall: Int? = null,
    @Json(name = "hit_bastsmen") val hitBastsmen: Int? = null,
    @Json(name = "wild_pitch") val wildPitch: Int? = null,
    val balk: Int? = null,
    @Json(name = "winning_percentage") val winningPercentage: String? = null,
    @Json(name = "strikeout_percentage") val strikeoutPercentage: String? = null,
    @Json(name = "point_lost") val pointLost: Int? = null,
    @Json(name = "earned_run") val earnedRun: Int? = null
)
