/*
 * Declares suspending reads for live content: banners, paged missed lives optionally filtered by
 * game class and team, and a single live by game ID.
 */
package app.api

import jp.co.solvodor.data.remote.response.LiveBannersResponse
import jp.co.solvodor.data.remote.response.LiveByIdResponse
import jp.co.solvodor.data.remote.response.MissedLiveResponse

// Live API
interface LiveApi {
    suspend fun getLiveBanners(): LiveBannersResponse

    suspend fun getMissedLives(
        gameClassId: Int?,
        teamId: Int?,
        page:Int,
        limit: Int
    ): MissedLiveResponse

    suspend fun getLiveById(gameId: String): LiveByIdResponse
}
