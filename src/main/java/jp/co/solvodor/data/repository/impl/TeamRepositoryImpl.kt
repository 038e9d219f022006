/*
 * Loads the team list from BaseballApi on the IO dispatcher; this class keeps no copy of the
 * result between calls.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import app.api.TeamsApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.TeamsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
) : TeamsApi {
    override suspend fun getTeams(): TeamsResponse = withContext(Dispatchers.IO) {
        apiService.fetchTeams()
    }


}
