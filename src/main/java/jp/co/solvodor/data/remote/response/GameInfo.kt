package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The game part of the real-time game data: date, venue, umpires, state and inning.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class GameInfo(
    @Json(name = "game_date") val gameDate: Int? = null,
    @Json(name = "game_time") val gameTime: Int? = null,
    @Json(name = "game_type_id") val gameTypeId: Int? = null,
    @Json(name = "game_type_name") val gameTypeName: String? = null,
    @Json(name = "stadium_id") val stadiumId: Int? = null,
    @Json(name = "stadium_name") val stadiumName: String? = null,
    val round: Int? = null,
    @Json(name = "double_header_f") val doubleHeaderF: Int? = null,
    @Json(name = "day_night") val dayNight: Int? = null,
    @Json(name = "start_time") val startTime: Int? = null,
    @Json(name = "game_playing_time_hour") val gamePlayingTimeHour: Int? = null,
    @Json(name = "game_playing_time_minute") val gamePlayingTimeMinute: Int? = null,
    val attendance: Int? = null,
    @Json(name = "game_state_id") val gameStateId: Int? = null,
    @Json(name = "game_state_name") val gameStateName: String? = null,
    @Json(name = "umpire_chief") val umpireChief: String? = null,
    @Json(name = "umpire_first") val umpireFirst: String? = null,
    @Json(name = "umpire_second") val umpireSecond: String? = null,
    @Json(name = "umpire_third") val umpireThird: String? = null,
    @Json(name = "umpire_left") val umpireLeft: String? = null,
    @Json(name = "umpire_right") val umpireRight: String? = null,
    @Json(name = "vs_win_c") val vsWinC: Int? = null,
    @Json(name = "vs_lose_c") val vsLoseC: Int? = null,
    @Json(name = "vs_draw_c") val vsDrawC: Int? = null,
    val inning: Int? = null,
    val tb: Int? = null
) : Parcelable
