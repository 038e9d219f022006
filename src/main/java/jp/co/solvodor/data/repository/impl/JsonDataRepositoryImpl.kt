/*
 * Serves game info and game video lookups. Each method hands the game id to the injected remote
 * API on the IO dispatcher and returns its response unchanged, with no caching.
 */
package jp.co.solvodor.data.repository.impl

import jp.co.solvodor.data.remote.api.RealGameApi
import jp.co.solvodor.data.remote.response.RealGameInfoResponse
import jp.co.solvodor.data.remote.response.RealGameVideosResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefHelper
import javax.inject.Inject

class JsonDataRepositoryImpl @Inject constructor(
    private val apiServiceData: RealGameApi,
    private val prefs: PrefHelper
) : app.api.RealGameApi {
    /**
     * Suspends the caller until the fetch finishes. Any exception from the fetch reaches the
     * caller, since nothing here catches it.
     */
    override suspend fun getRealGameInfo(gameId: String): RealGameInfoResponse {
        return withContext(Dispatchers.IO) {
            apiServiceData.fetchGameInfo(gameId)
        }
    }

    /**
     * Works the same way as getRealGameInfo, for the video list.
     */
    override suspend fun getRealGameVideos(gameId: String): RealGameVideosResponse {
        return withContext(Dispatchers.IO) {
            apiServiceData.fetchGameVideos(gameId)
        }
    }
}
