/*
 * Declares one suspending news fetch, paged by page number and limit.
 */
package app.api

import jp.co.solvodor.data.remote.response.NewsResponse

interface NewsApi {
    suspend fun getNews(
        page: Int,
        limit: Int,
    ): NewsResponse
}
