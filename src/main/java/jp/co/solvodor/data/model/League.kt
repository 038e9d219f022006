/*
 * Defines a league record that is read from and written to JSON and passed between Android
 * components as a Parcelable. Every property is optional and defaults to null.
 */
package jp.co.solvodor.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class League(
    @Json(name = "leagues_name") val leaguesName: String? = null,
    @Json(name = "leagues_name_k") val leaguesNameK: String? = null,
    @Json(name = "leagues_name_s") val leaguesNameS: String? = null,
    @Json(name = "leagues_name_e") val leaguesNameE: String? = null,
    @Json(name = "leagues_name_e_s") val leaguesNameES: String? = null,
    @Json(name = "leagues_id") val leaguesId: Int? = null,
    @Json(name = "teams") val teams: List<Team>? = null
) : Parcelable
