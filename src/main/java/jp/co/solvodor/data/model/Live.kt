/*
 * Holds lists of games and other entries read from JSON. Only pacific_league is renamed; other and
 * special use their property names as keys.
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
data class Live(
    @Json(name = "pacific_league") val pacificLeague: List<Game>? = null,
    val other: List<Other>? = null,
    val special: List<Game>? = null
) : Parcelable
