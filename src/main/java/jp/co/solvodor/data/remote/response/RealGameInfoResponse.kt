/*
 * Holds live game information from a JSON response, with all fields optional and the end date also
 * exposed as a converted Long.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.VR
import jp.co.solvodor.utils.parseDateToMillisJst
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class RealGameInfoResponse(
    val information: String? = null,
    @Json(name = "live_end_date")
    val liveEndDate: String? = null,
    @Json(name = "game_state")
    val gameState: String? = null,
    @Json(name = "vr")
    val vr: VR? = null
) : Parcelable {
    val liveEndTimeLong: Long? = liveEndDate?.parseDateToMillisJst("yyyy-MM-dd HH:mm:ss")
}
