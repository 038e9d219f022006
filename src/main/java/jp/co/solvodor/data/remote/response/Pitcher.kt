/*
 * Parcelable pitcher record read and written by PitcherJsonAdapter, which maps snake_case JSON
 * keys such as name_s and team_id to these properties; every property is nullable and defaults to
 * null, so a missing key leaves null.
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
data class Pitcher(
    val no: Int? = null,
    val id: Int? = null,
    val num: Int? = null,
    @Json(name = "name_s")
    val nameS: String? = null,
    @Json(name = "name_l")
    val nameL: String? = null,
    @Json(name = "team_id")
    val teamId: String? = null,
    @Json(name = "team_s")
    val teamS: String? = null,
    @Json(name = "team_e_s")
    val teamES: String? = null
) : Parcelable
