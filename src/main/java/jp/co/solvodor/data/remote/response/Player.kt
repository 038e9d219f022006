/*
 * Holds one player's record from a remote JSON response; every field is nullable and defaults to
 * null, so absent keys leave gaps rather than failing.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Player(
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
    val teamES: String? = null,
    val details: Details? = null,
) : Parcelable
