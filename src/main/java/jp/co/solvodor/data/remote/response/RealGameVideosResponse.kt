/*
 * Wraps an optional list of Video items parsed from JSON; it is null when the videos key is
 * absent.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Video
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class RealGameVideosResponse(
        val videos: List<Video>? = null
) : Parcelable
