/*
 * Fetches a game class by id through BaseballApi, switching to the IO dispatcher for the call. The
 * result is not cached, and API errors reach the caller unchanged.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.GameClassResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.GameClassApi

class GameClassRepositoryImpl @Inject constructor(private val apiService: BaseballApi) :
    GameClassApi {
    override suspend fun getGameClass(gameClassId: String): GameClassResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchGameClass(gameClassId)
        }
    }
}
