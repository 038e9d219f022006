/*
 * Response carrying one optional allow flag, left null when the JSON omits it or sends null.
 */
package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class PreviewAuthResponse(
    @Json(name = "allow")
    val allow: Boolean? = null,
) : BaseResponse()
