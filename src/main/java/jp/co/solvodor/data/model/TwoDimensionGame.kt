package jp.co.solvodor.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * `@Keep`により難読化されません
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class TwoDimensionGame(
    @Json(name = "allow_member")
    val allowMember: List<String>? = null,
    @Json(name = "ndvr_live_url")
    val ndvrLiveUrl: Game2dUrl? = null,
    @Json(name = "live_url")
    val liveUrl: Game2dUrl? = null,
    @Json(name = "missed_url")
    val missedUrl: Game2dUrl? = null,
    @Json(name = "permission")
    val permission: Int? = null,
) : Parcelable
