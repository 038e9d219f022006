/*
 * Describes how a game ended: the result type, the end time, and the winning, losing, saving and
 * game-winning-RBI players. Each value is read from its snake_case JSON key and is null when that
 * key is missing. @Parcelize makes instances Parcelable, and @Keep protects the class from
 * shrinking.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class GameEndInfo(
        /** 試合結果種別ID */
        @Json(name = "result_id")
        val resultId: Int? = null,

        /** 終了時刻 */
        @Json(name = "end_time")
        val endTime: Int? = null,

        /** 勝利投手 */
        @Json(name = "win_pitcher")
        val winPitcher: WinPitcher? = null,

        /** 敗戦投手 */
        @Json(name = "lose_pitcher")
        val losePitcher: LosePitcher? = null,

        /** セーブ投手 */
        @Json(name = "save_pitcher")
        val savePitcher: SavePitcher? = null,

        /** ゲームウイニングRBI */
        @Json(name = "gwrbi_player")
        val gwrbiPlayer: GwrbiPlayer? = null

) : Parcelable
