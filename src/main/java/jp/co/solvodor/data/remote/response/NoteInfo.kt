package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A note in the real-time game data: a player and the opposing player it concerns.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class NoteInfo(
    val type: Int? = null,
    val hv: Int? = null,
    val inning: Int? = null,
    @Json(name = "player_id") val playerId: Int? = null,
    @Json(name = "back_number") val backNumber: Int? = null,
    @Json(name = "player_name_s") val playerNameS: String? = null,
    @Json(name = "player_name_l") val playerNameL: String? = null,
    @Json(name = "team_id") val teamId: Int? = null,
    @Json(name = "team_s") val teamS: String? = null,
    @Json(name = "team_e_s") val teamES: String? = null,
    @Json(name = "host_team_id") val hostTeamId: String? = null,
    @Json(name = "host_team_s") val hostTeamS: String? = null,
    @Json(name = "host_team_e_s") val hostTeamES: String? = null,
    @Json(name = "vs_player_id") val vsPlayerId: Int? = null,
    @Json(name = "vs_back_number") val vsBackNumber: Int? = null,
    @Json(name = "vs_player_name_s") val vsPlayerNameS: String? = null,
    @Json(name = "vs_player_name_l") val vsPlayerNameL: String? = null,
    @Json(name = "vs_team_id") val vsTeamId: Int? = null,
    @Json(name = "vs_team_s") val vsTeamS: String? = null,
    @Json(name = "vs_team_e_s") val vsTeamES: String? = null,
    @Json(name = "vs_host_team_id") val vsHostTeamId: String? = null,
    @Json(name = "vs_host_team_s") val vsHostTeamS: String? = null,
    @Json(name = "vs_host_team_e_s") val vsHostTeamES: String? = null
) : Parcelable
