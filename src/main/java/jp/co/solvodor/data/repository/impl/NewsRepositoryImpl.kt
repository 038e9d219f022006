/*
 * Fetches one page of news by passing the page number and page size to the remote API on the IO
 * dispatcher.
 */
package jp.co.solvodor.data.repository.impl

import app.api.NewsApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.NewsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NewsRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi
) : NewsApi {
    /**
     * Passes both values through without a range check, and does not catch errors from the fetch.
     */
    override suspend fun getNews(page: Int, pageSize: Int): NewsResponse {
        return withContext(Dispatchers.IO) {
            apiService.fetchNews(page, pageSize)
        }
    }
}
