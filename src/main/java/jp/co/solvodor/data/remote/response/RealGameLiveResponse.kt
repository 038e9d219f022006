/*
 * Holds one live game payload: six optional sections mapped from snake_case JSON keys, each
 * defaulting to null when absent. Moshi builds it through an adapter, and it can be passed between
 * Android components as a Parcelable.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class RealGameLiveResponse(
        @Json(name = "game_info") val gameInfo: GameInfo? = null,
        @Json(name = "score_info") val scoreInfo: ScoreInfo? = null,
        @Json(name = "relief_info") val reliefInfo: List<ReliefInfo>? = null,
        @Json(name = "homerun_info") val homerunInfo: List<HomerunInfo>? = null,
        @Json(name = "game_end_info") val gameEndInfo: GameEndInfo? = null,
        @Json(name = "note_info") val noteInfo: List<NoteInfo>? = null
) : Parcelable
