/*
 * Builds the rows of a batter ranking screen. It fetches the list of batter categories, then
 * fetches each category's ranking in turn. For each ranking it appends a title row, a table header
 * row and up to COUNT ranking rows. `items` collects every row. `itemsLiveData` is assigned only
 * when the bottom divider is appended, so observers see the list once, after the last category or
 * after a failure. `processBatters` calls itself through a new coroutine for each category and
 * shares one iterator, so the rankings are fetched in order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.StatsApi
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2 as Logger
import javax.inject.Inject
import jp.co.solvodor.data.model.BatterInfo
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle
import jp.co.solvodor.ui.screen.data.standings.model.RecStandingGenerateObject
import jp.co.solvodor.ui.screen.data.standings.model.RecStandings
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlin.math.min
import kotlinx.coroutines.launch
import mapper.BattingAverageMapper
import mapper.HomeRunMapper
import mapper.RunBattedInMapper
import mapper.StolenBaseMapper

@HiltViewModel
class BatterResultsViewModel @Inject constructor(
    private val dataAnalysisRepository: StatsApi
) : BaseViewModel() {

    // MutableList to store items
    private val items = mutableListOf<BaseRecyclerViewModel>()
    /**
     * Receives the same list instance as `items`, and only from addBottomDivider.
     */
    private val itemsLiveData = MutableLiveData<List<BaseRecyclerViewModel>>()

    /**
     * Set to true together with `isError` only when the initial batter fetch fails.
     */
    private val isLoading = SingleEventLiveData<Boolean>().apply { value = false }
    private val isError = SingleEventLiveData<Boolean>().apply { value = false }

    companion object {
        /**
         * Maximum number of ranking rows shown inline per category; the full mapped list still
         * goes to the title row as seeMoreItems.
         */
        private const val COUNT = 3
    }


    /**
     * Clears the rows before reloading so that a second showing does not append duplicates;
     * passing refresh = true skips showLoading.
     */
    override fun onScreenShown() {
        super.onScreenShown()
        items.clear()
        loadData(true)
    }

    // Function to get item RecyclerViewModels
    fun getItemsLiveData(): MutableLiveData<List<BaseRecyclerViewModel>> {
        return itemsLiveData
    }

    fun getLoading3(): SingleEventLiveData<Boolean> {
        return isLoading
    }

    fun getError(): SingleEventLiveData<Boolean> {
        return isError
    }

    // Function to add a bottom divider item
    private fun addBottomDivider() {
        val bottomDividerItem =
            RecStandingGenerateObject(layoutId = R.layout.item_standings_bottom_divider)
        items.add(bottomDividerItem)
        // Publishes the mutable list itself, so any later change to `items` is visible through
        // this value without a new emission.
        itemsLiveData.value = items
    }

    // Function to load data
    fun loadData(refresh: Boolean = false) {
        viewModelScope.launch {
            try {
                // Resets the flag so that a previous failure does not remain the current value
                // while this load runs.
                isLoading.value = false
                if (!refresh) {
                    showLoading()
                }

                val battersResponse = dataAnalysisRepository.getBatters()
                // Hands the whole response to the recursive walk. An empty response goes straight
                // to the divider and clearLoading.
                processBatters(battersResponse.iterator())
            } catch (exception: Throwable) {
                // A Moshi JsonDataException skips onError, but the loading and error flags below
                // are still set.
                if (exception !is JsonDataException) {
                    onError(exception)
                }
                clearLoading()
                isLoading.value = true
                isError.value = true
            }
        }
    }

    // Function to process batters recursively
    private fun processBatters(iterator: Iterator<BatterInfo>) {
        viewModelScope.launch {
            try {
                if (!iterator.hasNext()) {
                    addBottomDivider()
                    clearLoading()
                    return@launch
                }
                val batter = iterator.next()
                // A null jsonUrl gives a null ranking, so the category adds no rows but the walk
                // still moves on to the next one.
                val rankingUrl = batter.jsonUrl
                val rankingResponse =
                    rankingUrl?.let { dataAnalysisRepository.getBatterRanking(it) }

                rankingResponse?.ranking?.let { ranking ->
                    Logger.debug("Batters size: ${ranking.size}")
                    // The updated-at header is added once, from the first ranking that returns
                    // data.
                    val standingsExist = items.any { it is RecStandings }
                    if (!standingsExist) {
                        val date =
                            rankingResponse.updatedAt?.replace(" .+".toRegex(), "")?.replace("-", ".")
                        items.add(RecStandings(updatedAt = date))
                    }

                    // Each keyword check is independent, so a URL containing several keywords adds
                    // one section for each of them.
                    if (rankingUrl?.contains("batting_average", ignoreCase = true) == true) {
                        val battingAverages = ranking.map { BattingAverageMapper(it) }
                        items.add(
                            RecIndexTitle(
                                name = batter.name,
                                tableTitle = batter.dataColumns?.firstOrNull()?.headerName,
                                itemType = "batting_average",
                                seeMoreItems = battingAverages
                            )
                        )
                        items.add(
                            RecTableTitle(
                                headerName = batter.dataColumns?.firstOrNull()?.headerName
                            )
                        )
                        // `min` keeps `subList` in range when the ranking has fewer than COUNT
                        // rows, for example 2 rows gives subList(0, 2), and an empty ranking adds
                        // no rows.
                        items.addAll(battingAverages.subList(0, min(COUNT, battingAverages.size)))
                    }

                    if (rankingUrl?.contains("homerun", ignoreCase = true) == true) {
                        val homeRuns = ranking.map { HomeRunMapper(it) }
                        items.add(
                            RecIndexTitle(
                                name = batter.name,
                                tableTitle = batter.dataColumns?.firstOrNull()?.headerName,
                                itemType = "homerun",
                                seeMoreItems = homeRuns
                            )
                        )
                        items.add(
                            RecTableTitle(
                                headerName = batter.dataColumns?.firstOrNull()?.headerName
                            )
                        )
                        items.addAll(homeRuns.subList(0, min(COUNT, homeRuns.size)))
                    }

                    if (rankingUrl?.contains("run_batted_in", ignoreCase = true) == true) {
                        val rbis = ranking.map { RunBattedInMapper(it) }
                        items.add(
                            RecIndexTitle(
                                name = batter.name,
                                tableTitle = batter.dataColumns?.firstOrNull()?.headerName,
                                itemType = "run_batted_in",
                                seeMoreItems = rbis
                            )
                        )
                        items.add(
                            RecTableTitle(
                                headerName = batter.dataColumns?.firstOrNull()?.headerName
                            )
                        )
                        items.addAll(rbis.subList(0, min(COUNT, rbis.size)))
                    }

                    if (rankingUrl?.contains("stolen_base", ignoreCase = true) == true) {
                        val stolenBases = ranking.map { StolenBaseMapper(it) }
                        items.add(
                            RecIndexTitle(
                                name = batter.name,
                                tableTitle = batter.dataColumns?.firstOrNull()?.headerName,
                                itemType = "stolen_base",
                                seeMoreItems = stolenBases
                            )
                        )
                        items.add(
                            RecTableTitle(
                                headerName = batter.dataColumns?.firstOrNull()?.headerName
                            )
                        )
                        items.addAll(stolenBases.subList(0, min(COUNT, stolenBases.size)))
                    }
                }

                // Recursion continues only while categories remain; the last category adds the
                // divider and clears loading here, because the empty-iterator branch at the top is
                // then never reached.
                if (iterator.hasNext()) {
                    processBatters(iterator)
                } else {
                    addBottomDivider()
                    clearLoading()
                }
            } catch (exception: Throwable) {
                // Any failure ends the walk after the current category, but the rows collected so
                // far are still published through the divider.
                addBottomDivider()
                exception.printStackTrace()
                if (exception !is JsonDataException) {
                    onError(exception)
                }
                clearLoading()
            }
        }
    }

}
