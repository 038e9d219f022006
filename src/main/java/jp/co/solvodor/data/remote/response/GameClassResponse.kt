/*
 * Carries the "game_classes" list of a response as a BaseResponse subclass; the list stays null
 * when the key is absent.
 */
package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.GameClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class GameClassResponse(
        @Json(name = "game_classes")
        val gameClasses: List<GameClass>? = null
) : BaseResponse()
