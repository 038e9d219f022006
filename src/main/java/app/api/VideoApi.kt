/*
 * Combines suspending video list and detail fetches with synchronous getters and setters for the
 * playback bitrate.
 */
package app.api

import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.remote.response.VideosByIdResponse
import jp.co.solvodor.data.remote.response.VideosResponse

interface VideoApi {
    /**
     * Team, game class and month default to null, but page and limit have no default. Because they
     * come after defaulted parameters, callers that skip the filters must pass page and limit by
     * name.
     */
    suspend fun getVideoList(
        teamId: Int? = null,
        gameClassId: Int? = null,
        month: String? = null,
        page: Int,
        limit: Int,
    ): VideosResponse

    suspend fun getVideoById(videoId: String): VideosByIdResponse


    // 動画画質変更
    fun getBitrate(): Bitrate2d
    fun setBitrate(bitrate: Bitrate2d)
    /**
     * ビットレートを設定する。
     * @param type ビットレータイプ
     */
    fun setBitrateType(type: BitrateType)
}
