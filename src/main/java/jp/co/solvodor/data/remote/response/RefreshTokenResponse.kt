/*
 * Holds the access and refresh tokens read from two hyphenated JSON keys; each is null when its
 * key is absent.
 */
package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class RefreshTokenResponse(
    @Json(name = "x-baseballlive-accesstoken") val accessToken: String? = null,
    @Json(name = "x-baseballlive-refreshtoken") val refreshToken: String? = null
) : BaseResponse()
