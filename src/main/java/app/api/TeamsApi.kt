/*
 * Declares one suspending fetch of the team list.
 */
package app.api

import jp.co.solvodor.data.remote.response.TeamsResponse

interface TeamsApi {
    suspend fun getTeams(): TeamsResponse
}
