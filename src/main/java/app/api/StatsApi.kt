/*
 * Declares suspending stats reads. The list calls return model lists directly, while the ranking
 * and league calls take a caller-supplied JSON URL and may return null.
 */
package app.api

import jp.co.solvodor.data.model.BatterInfo
import jp.co.solvodor.data.model.PitcherInfo
import jp.co.solvodor.data.model.StatsInfo
import jp.co.solvodor.data.remote.response.BatterRankingResponse
import jp.co.solvodor.data.remote.response.LeagueStatsResponse
import jp.co.solvodor.data.remote.response.PitcherRankingDetailResponse

interface StatsApi {
    suspend fun getStats () : List<StatsInfo>

    suspend fun getBatters () : List<BatterInfo>

    /**
     * Unlike the list reads, this result is nullable, so callers must handle a missing ranking
     * response.
     */
    suspend fun getBatterRanking (jsonUrl: String) : BatterRankingResponse?

    suspend fun getPitchers () : List<PitcherInfo>

    suspend fun getPitcherRankingDetail (jsonUrl: String) : PitcherRankingDetailResponse?

    suspend fun getLeagueStats (jsonUrl: String) : LeagueStatsResponse?
}
