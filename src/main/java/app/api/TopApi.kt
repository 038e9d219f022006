/*
 * Declares one suspending fetch that returns a TopResponse.
 */
package app.api

import jp.co.solvodor.data.remote.response.TopResponse

/**
 * TOP API
 */
interface TopApi {
    suspend fun getTop(): TopResponse
}
