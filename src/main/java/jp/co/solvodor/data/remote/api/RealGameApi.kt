/*
 * Fetches the per-game info and video JSON files by game ID. Each call adds the same fixed key
 * header through @Headers, so changing that value means editing both annotations.
 */
package jp.co.solvodor.data.remote.api

import jp.co.solvodor.data.remote.response.RealGameInfoResponse
import jp.co.solvodor.data.remote.response.RealGameVideosResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface RealGameApi {

    @Headers("X-BASEBALLLIVE-SECRETKEY: YOUR_SECRET_KEY")
    @GET("real/{game_id}/game_info.json")
    suspend fun fetchGameInfo(
        @Path("game_id") gameId: String
    ): RealGameInfoResponse

    @Headers("X-BASEBALLLIVE-SECRETKEY: YOUR_SECRET_KEY")
    @GET("real/{game_id}/videos.json")
    suspend fun fetchGameVideos(
        @Path("game_id") gameId: String
    ): RealGameVideosResponse
}
