/*
 * Builds the rows of a pitcher ranking screen. loadData fetches the list of pitcher ranking
 * entries, then preparePitcherRanks fetches each entry's ranking in turn in its own coroutine and
 * appends rows to the shared items list: one date header, then for each recognised ranking key a
 * title row, a table header and the top three rows. A bottom divider closes the list, and only
 * then is itemsLiveData set. onScreenShown clears items before each reload, so rows from an
 * earlier visit are not kept.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.StatsApi
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.data.model.PitcherInfo
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecIndexTitle
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle
import jp.co.solvodor.ui.screen.data.standings.model.RecStandingGenerateObject
import jp.co.solvodor.ui.screen.data.standings.model.RecStandings
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import mapper.EraRankingMapper
import mapper.HoldPointRankingMapper
import mapper.SaveRankingMapper
import mapper.StrikeOutRankingMapper
import mapper.WinRankingMapper
import javax.inject.Inject

@HiltViewModel
class PitcherPerformanceViewModel @Inject constructor(
    private val dataAnalysisRepository: StatsApi
) : BaseViewModel() {
    /**
     * Row list shared by every method here; itemsLiveData is given this same list object, not a
     * copy.
     */
    private val items = ArrayList<BaseRecyclerViewModel>()
    val itemsLiveData = MutableLiveData<List<BaseRecyclerViewModel>>()
    /**
     * Starts false; loadData resets it to false on each call and sets it to true only when
     * fetching the pitcher list fails, together with error.
     */
    val loading2 = SingleEventLiveData<Boolean>().apply { value = false }
    val error = SingleEventLiveData<Boolean>().apply { value = false }

    companion object {}

    /**
     * This is the only place where itemsLiveData is set, so rows added by preparePitcherRanks are
     * published only when this runs, on both success and failure.
     */
    private fun addBottomDivider() {
        items.add(RecStandingGenerateObject(R.layout.item_standings_bottom_divider))
        itemsLiveData.value = items
    }

    /**
     * Launches a separate coroutine, so loadData's call returns at once, and failures in here
     * reach this onFailure, never loadData's.
     */
    private fun preparePitcherRanks(pitcherRankUrl: Iterator<PitcherInfo>) {
        Logger.log("preparePitcherRanks(pitcherRankUrl: $pitcherRankUrl)")
        viewModelScope.launch {
            kotlin.runCatching {
                // Rankings are fetched one after another; the first failure stops the rest
                pitcherRankUrl.forEach { pitcher ->
                    val response = pitcher.jsonUrl?.let { dataAnalysisRepository.getPitcherRankingDetail(it) }
                    // A pitcher with a null jsonUrl, a null response or a null ranking adds no
                    // rows.
                    response?.ranking?.run {
                        Logger.log("Pitcher size: $size")
                        // Adds the date header only once per load, even though every ranking
                        // response carries an updatedAt. The first regex drops everything from the
                        // first space on, then dashes become dots, so "YYYY-MM-DD hh:mm" becomes
                        // "YYYY.MM.DD".
                        if (items.none { it is RecStandings }) {
                            items.add(RecStandings(updatedAt = response.updatedAt?.replace(Regex(" .+"), "")?.replace("-", ".")))
                        }

                        // Each key is a case-insensitive substring test, and the five checks are
                        // separate ifs, so a URL matching no key adds nothing beyond the date
                        // header.
                        if (pitcher.jsonUrl?.contains("earned_run_average_best10", true) == true) {
                            // The full mapped list goes into the title row as seeMoreItems, but
                            // only the first three rows are shown inline. Ten ranked pitchers add
                            // five rows: the title, the header and three data rows. take(3) also
                            // accepts fewer than three.
                            val data: List<BaseRecyclerViewModel> = map { res ->
                                EraRankingMapper.map(res)
                            }
                            // tableTitle and the header below both take the headerName of the
                            // first data column, which is null when dataColumns is null or empty.
                            items.add(
                                RecIndexTitle(
                                    name = pitcher.name,
                                    tableTitle = pitcher.dataColumns?.firstOrNull()?.headerName,
                                    itemType = "earned_run_average_best10",
                                    seeMoreItems = data
                                )
                            )
                            items.add(
                                RecTableTitle(
                                    headerName = pitcher.dataColumns?.firstOrNull()?.headerName
                                )
                            )
                            items.addAll(data.take(3))
                        }
                        // Same layout as the earned_run_average_best10 block, mapped with
                        // WinRankingMapper and tagged "win_best10".
                        if (pitcher.jsonUrl?.contains("win_best10", true) == true) {
                            val data: List<BaseRecyclerViewModel> = map { res ->
                                WinRankingMapper.map(res)
                            }
                            items.add(
                                RecIndexTitle(
                                    name = pitcher.name,
                                    tableTitle = pitcher.dataColumns?.firstOrNull()?.headerName,
                                    itemType = "win_best10",
                                    seeMoreItems = data
                                )
                            )
                            items.add(
                                RecTableTitle(
                                    headerName = pitcher.dataColumns?.firstOrNull()?.headerName
                                )
                            )
                            items.addAll(data.take(3))
                        }
                        // Same layout, mapped with SaveRankingMapper and tagged "save_best10".
                        if (pitcher.jsonUrl?.contains("save_best10", true) == true) {
                            val data: List<BaseRecyclerViewModel> = map { res ->
                                SaveRankingMapper.map(res)
                            }
                            items.add(
                                RecIndexTitle(
                                    name = pitcher.name,
                                    tableTitle = pitcher.dataColumns?.firstOrNull()?.headerName,
                                    itemType = "save_best10",
                                    seeMoreItems = data
                                )
                            )
                            items.add(
                                RecTableTitle(
                                    headerName = pitcher.dataColumns?.firstOrNull()?.headerName
                                )
                            )
                            items.addAll(data.take(3))
                        }

                        // Same layout, mapped with StrikeOutRankingMapper and tagged
                        // "strike_out_best10".
                        if (pitcher.jsonUrl?.contains("strike_out_best10", true) == true) {
                            val data: List<BaseRecyclerViewModel> = map { res ->
                                StrikeOutRankingMapper.map(res)
                            }
                            items.add(
                                RecIndexTitle(
                                    name = pitcher.name,
                                    tableTitle = pitcher.dataColumns?.firstOrNull()?.headerName,
                                    itemType = "strike_out_best10",
                                    seeMoreItems = data
                                )
                            )
                            items.add(
                                RecTableTitle(
                                    headerName = pitcher.dataColumns?.firstOrNull()?.headerName
                                )
                            )
                            items.addAll(data.take(3))
                        }

                        // Same layout, mapped with HoldPointRankingMapper and tagged
                        // "hold_point_best10".
                        if (pitcher.jsonUrl?.contains("hold_point_best10", true) == true) {
                            val data: List<BaseRecyclerViewModel> = map { res ->
                                HoldPointRankingMapper.map(res)
                            }
                            items.add(
                                RecIndexTitle(
                                    name = pitcher.name,
                                    tableTitle = pitcher.dataColumns?.firstOrNull()?.headerName,
                                    itemType = "hold_point_best10",
                                    seeMoreItems = data
                                )
                            )
                            items.add(
                                RecTableTitle(
                                    headerName = pitcher.dataColumns?.firstOrNull()?.headerName
                                )
                            )
                            items.addAll(data.take(3))
                        }
                    }
                }
                // Runs once, after every pitcher has been processed, which is when the whole list
                // becomes visible.
                addBottomDivider()
                clearLoading()
            }.onFailure {
                // Rows added before the failure stay in items, so the divider closes and publishes
                // a partial list.
                addBottomDivider()
                it.printStackTrace()
                // A JsonDataException is only printed. No failure in this method sets error or
                // loading2.
                if (it !is JsonDataException) onError(it)
                clearLoading()
            }
        }
    }

    /**
     * Clearing items first keeps rows from a previous visit out of the reload. Passing true skips
     * showLoading, but clearLoading still runs later.
     */
    override fun onScreenShown() {
        super.onScreenShown()
        items.clear()
        loadData(true)
    }

    /**
     * isForceUpdate only decides whether showLoading is called. clearLoading comes from
     * preparePitcherRanks on success, or from this onFailure.
     */
    fun loadData(
        isForceUpdate: Boolean = false
    ) {
        viewModelScope.launch {
            kotlin.runCatching {
                loading2.value = false
                if (!isForceUpdate) showLoading()
                // The iterator is consumed once by preparePitcherRanks.
                val response = dataAnalysisRepository.getPitchers()
                preparePitcherRanks(response.iterator())
            }.onFailure {
                // Set only when fetching the pitcher list itself fails. A ranking fetch that fails
                // inside preparePitcherRanks changes neither error nor loading2.
                error.value = true
                loading2.value = true
                if (it !is JsonDataException) onError(it)
                clearLoading()
            }
        }
    }
}
