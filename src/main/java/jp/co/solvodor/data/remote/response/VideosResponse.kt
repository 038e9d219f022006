/*
 * Holds a video list response, and videos stays null when the JSON has no "videos" key or a null
 * value.
 */
package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import jp.co.solvodor.data.model.Video

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class VideosResponse(
    /**
     * 動画リスト
     */
    val videos: List<Video>? = null
) : BaseResponse()
