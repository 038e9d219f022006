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
data class TopBanner(
    @Json(name = "banner_image")
    val bannerImage: String? = null,
    @Json(name = "is_browser")
    val isBrowser: Int? = null,
    val url: String? = null,
) : Parcelable
