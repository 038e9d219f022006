/*
 * Loads the TopResponse from BaseballApi on the IO dispatcher.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import app.api.TopApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.TopResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
) : TopApi {
    override suspend fun getTop(): TopResponse = withContext(Dispatchers.IO) {
        // The argument is always the literal ANDROID, and getTop takes no parameter that could
        // change it.
        apiService.fetchTop("ANDROID")
    }


}
