/*
 * Declares suspending schedule reads whose filters all default to null, so callers may leave out
 * any of them.
 */
package app.api

import jp.co.solvodor.data.remote.response.ScheduleLivesResponse
import jp.co.solvodor.data.remote.response.SchedulesResponse

interface ScheduleApi {
    suspend fun getSchedules(
        gameClassId: Int? = null,
        teamId: Int? = null,
    ): SchedulesResponse

    /**
     * Adds date and game-state filters to the game class and team filters used by getSchedules.
     */
    suspend fun getScheduleLives(
        gameClassId: Int? = null,
        teamId: Int? = null,
        dateSchedule: String? = null,
        gameState: Int? = null,
    ): ScheduleLivesResponse
}
