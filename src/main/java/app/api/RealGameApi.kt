/*
 * Declares suspending reads of a real game's info and its videos, both keyed by the same game ID
 * string.
 */
package app.api

import jp.co.solvodor.data.remote.response.RealGameInfoResponse
import jp.co.solvodor.data.remote.response.RealGameVideosResponse

// リアル試合API
interface RealGameApi {
    suspend fun getRealGameInfo(gameId: String): RealGameInfoResponse

    suspend fun getRealGameVideos(gameId: String): RealGameVideosResponse
}
