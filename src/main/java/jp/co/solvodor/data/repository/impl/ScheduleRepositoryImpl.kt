/*
 * Fetches paged schedule and live-schedule data through the injected BaseballApi, running each
 * call on the IO dispatcher so callers can invoke it from any coroutine context.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import app.api.ScheduleApi
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.ScheduleLivesResponse
import jp.co.solvodor.data.remote.response.SchedulesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi
) : ScheduleApi {
    override suspend fun getSchedules(
        page: Int?,
        pageSize: Int?
    ): SchedulesResponse = withContext(Dispatchers.IO) {
        apiService.fetchSchedules(page, pageSize)
    }

    override suspend fun getScheduleLives(
        page: Int?,
        pageSize: Int?,
        type: String?,
        status: Int?
    ): ScheduleLivesResponse = withContext(Dispatchers.IO) {
        // orEmpty turns a null type into an empty string, while page, pageSize and status are
        // passed through as given, nulls included.
        apiService.fetchScheduleLives(page, pageSize, type.orEmpty(), status)
    }
}
