/*
 * Fetches team standings, batter and pitcher lists, and three detail responses from BaseballApi,
 * running each call on Dispatchers.IO. The three list getters pass the API result straight back.
 * The three detail getters share one pattern: log, hand jsonUrl to the injected interceptor with a
 * fixed base address, then call a fetch that takes no arguments. Every detail getter uses the same
 * interceptor instance, and the interceptor call comes before each detail fetch.
 */
package jp.co.solvodor.data.repository.impl

import app.api.StatsApi
import javax.inject.Inject
import javax.inject.Named
import jp.co.solvodor.data.model.BatterInfo
import jp.co.solvodor.data.model.PitcherInfo
import jp.co.solvodor.data.model.StatsInfo
import jp.co.solvodor.data.remote.api.ApiDomainInterceptor
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.BatterRankingResponse
import jp.co.solvodor.data.remote.response.LeagueStatsResponse
import jp.co.solvodor.data.remote.response.PitcherRankingDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * リーグ情報リポジトリの実装
 */
class DataAnalysisRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
    @param:Named("changeableBaseUrl") private val changeableBaseUrlInterceptor: ApiDomainInterceptor,
) : StatsApi {

    /**
     * 順位情報を取得する
     * @return 順位情報
     */
    override suspend fun getStats(): List<StatsInfo> = withContext(Dispatchers.IO) {
        // Nothing catches errors here or in the other list getters, so exceptions from the API
        // reach the caller, while the detail getters return null instead.
        apiService.fetchTeamRanking()
    }

    /**
     * 打者情報を取得する
     * @return 打者情報
     */
    override suspend fun getBatters(): List<BatterInfo> = withContext(Dispatchers.IO) {
        apiService.fetchBatterRanking()
    }

    /**
     * 投手情報を取得する
     * @return 投手情報
     */
    override suspend fun getPitchers(): List<PitcherInfo> = withContext(Dispatchers.IO) {
        apiService.fetchPitcherRanking()
    }

    /**
     * 打者ランキングの詳細情報を取得する
     * @return BatterRankingResponse?
     */
    override suspend fun getBatterRanking(jsonUrl: String): BatterRankingResponse? =
        withContext(Dispatchers.IO) {
            // runCatching wraps the log, the interceptor call and the fetch, so an exception from
            // any of them gives a failed Result and getOrNull then returns null.
            runCatching {
                Logger2.debug("getBatterRankingDetail(jsonUrl: $jsonUrl)")
                // fetchBatterRankingDetail takes no URL, so jsonUrl reaches the request path only
                // through this call, which is why it runs before the fetch; all three detail
                // methods pass the same base address and flags.
                changeableBaseUrlInterceptor.setApiDomain(
                    jsonUrl,
                    "https://api.sports-data.example/api/",
                    true,
                    true,
                )

                apiService.fetchBatterRankingDetail()
            }.onFailure {
                // Only the URL is logged, not the exception, so the cause of a null result is not
                // recorded here.
                Logger2.debug("getBatterRankingDetail error: $jsonUrl")
            }.getOrNull()
        }

    /**
     * 投手ランキングの詳細情報を取得する
     * @return PitcherRankingDetailResponse?
     */
    override suspend fun getPitcherRankingDetail(jsonUrl: String): PitcherRankingDetailResponse? =
        withContext(Dispatchers.IO) {
            runCatching {
                Logger2.debug("getPitcherRankingDetail(jsonUrl: $jsonUrl)")
                changeableBaseUrlInterceptor.setApiDomain(
                    jsonUrl,
                    "https://api.sports-data.example/api/",
                    true,
                    true,
                )
                // On success this response is returned unchanged; on failure the caller gets null.
                apiService.fetchPitcherRankingDetail()
            }.onFailure {
                Logger2.debug("getPitcherRankingDetail error: $jsonUrl")
            }.getOrNull()
        }

    /**
     * リーグ情報の詳細情報を取得する
     * @return LeagueStatsResponse?
     */
    override suspend fun getLeagueStats(jsonUrl: String): LeagueStatsResponse? =
        withContext(Dispatchers.IO) {
            runCatching {
                Logger2.debug("getStatsDetail(jsonUrl: $jsonUrl)")
                changeableBaseUrlInterceptor.setApiDomain(
                    jsonUrl,
                    "https://api.sports-data.example/api/",
                    true,
                    true,
                )

                apiService.fetchLeagueStats()
            }.onSuccess {
                // Only the league method logs success, using the response's toString.
                Logger2.debug("getStatsDetail success: $it")
            }.onFailure {
                Logger2.debug("getStatsDetail error: $jsonUrl")
            }.getOrNull()
        }
}
