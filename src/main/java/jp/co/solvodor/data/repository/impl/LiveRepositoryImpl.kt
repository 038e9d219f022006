/*
 * Serves live streams by id, live banners and pages of missed lives. Each method moves its remote
 * call onto the IO dispatcher and returns the response as received, with no caching or retries.
 * The calls share no state, so they can be made in any order.
 */
package jp.co.solvodor.data.repository.impl

import app.api.LiveApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.LiveBannersResponse
import jp.co.solvodor.data.remote.response.LiveByIdResponse
import jp.co.solvodor.data.remote.response.MissedLiveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LiveRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
) : LiveApi {

    override suspend fun getLiveById(id: String): LiveByIdResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchLiveById(id)
        }
    }

    override suspend fun getLiveBanners(): LiveBannersResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchLiveBanners()
        }
    }

    /**
     * Passes idTo and idFrom through as they are, null included, together with pageSize and
     * pageNum. The code here does no range or ordering check on any of them.
     */
    override suspend fun getMissedLives(
        idTo: Int?,
        idFrom: Int?,
        pageSize: Int,
        pageNum: Int
    ): MissedLiveResponse {
        // The caller stays suspended until the page arrives, and any failure from the fetch
        // reaches the caller unchanged.
        return withContext(Dispatchers.IO) {
            apiService.fetchMissedLives(idTo, idFrom, pageSize, pageNum)
        }
    }
}
