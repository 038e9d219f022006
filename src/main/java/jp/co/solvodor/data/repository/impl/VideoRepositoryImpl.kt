/*
 * Implements VideoApi by splitting work two ways: bitrate settings go straight to PrefHelper,
 * while video lookups call BaseballApi inside withContext(Dispatchers.IO), so callers can suspend
 * from the main thread without the network request running there.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.VideosByIdResponse
import jp.co.solvodor.data.remote.response.VideosResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefHelper
import app.api.VideoApi

class VideoRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
    private val prefs: PrefHelper
) : VideoApi {

    override fun setBitrateType(bitrateType: BitrateType) {
        prefs.setBitrateType(bitrateType)
    }

    override fun setBitrate(bitrate2d: Bitrate2d) {
        prefs.setBitrate(bitrate2d)
    }

    override fun getBitrate(): Bitrate2d {
        return prefs.getBitrate()
    }

    override suspend fun getVideoById(videoId: String): VideosByIdResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchVideoById(videoId)
        }
    }

    override suspend fun getVideoList(
        year: Int?,
        month: Int?,
        keyword: String?,
        offset: Int,
        limit: Int
    ): VideosResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchVideos(
                year,
                month,
                keyword.orEmpty(),
                offset,
                limit
            )
        }
    }
}
