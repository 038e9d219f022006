/*
 * Builds the standings screen's row list in two stages. It fetches the list of stats entries, then
 * walks them one at a time through chained coroutines, fetching each entry's league standings. For
 * each league it appends a title row, a generated row and one mapped row per standing to the
 * shared items list. After the last entry it adds a bottom divider and publishes the list once.
 */
package jp.co.solvodor.ui.screen.data.standings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.StatsInfo
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.screen.data.standings.model.RecLeague
import jp.co.solvodor.ui.screen.data.standings.model.RecStandingGenerateObject
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import mapper.map
import app.api.StatsApi as DataAnalysisRepository

@HiltViewModel
final class StandingsViewModel @Inject constructor(
    private val dataAnalysisRepository: DataAnalysisRepository
) : BaseViewModel() {

    /**
     * Rows build up here across the chained prepareStats steps, and only onScreenShown clears
     * them, so a plain loadData call appends to the earlier rows.
     */
    private val items = mutableListOf<BaseRecyclerViewModel>()
    val _itemsLiveData = MutableLiveData<List<BaseRecyclerViewModel>>()
    val loading5 = SingleEventLiveData<Boolean>().apply { value = false }
    val error = SingleEventLiveData<Boolean>().apply { value = false }

    override fun onScreenShown() {
        super.onScreenShown()
        items.clear()
        loadData(true)
    }

    fun loadData(refresh: Boolean = false) {
        viewModelScope.launch {
            try {
                // This is reset at the start of each attempt and set to true only by the catch
                // below.
                loading5.value = false
                // With refresh true, as onScreenShown passes, showLoading is skipped.
                if (!refresh) showLoading()
                val tempItems = dataAnalysisRepository.getStats()
                // The iterator is handed on so that each prepareStats step takes exactly one
                // entry.
                prepareStats(tempItems.iterator())
            } catch (e: Throwable) {
                error.value = true
                loading5.value = true
                if (e !is JsonDataException) onError(e)
                clearLoading()
            }
        }
    }

    // Loads the leagues one after another and publishes the combined list after the last one.
    private fun prepareStats(dataIterator: Iterator<StatsInfo>) {
        // Each step launches the next, so leagues are fetched in order. A failure here ends the
        // chain without setting error and without publishing.
        viewModelScope.launch {
            try {
                // An empty stats list publishes only the bottom divider.
                if (!dataIterator.hasNext()) {
                    publishWithBottomDivider()
                    return@launch
                }
                val item = dataIterator.next()
                // Entries without a jsonUrl add no rows, but the chain goes on.
                val stats = item.jsonUrl?.let {
                    dataAnalysisRepository.getLeagueStats(it)
                }
                stats?.stats?.let { standings ->
                    Logger.log("Stats size: ${standings.size}")
                    // The updatedAt text is cut from the first space that has characters after it,
                    // and dashes become dots: "a-b-c x" becomes "a.b.c".
                    items.add(
                        RecLeague(
                            leaguesNameS = item.name,
                            updatedAt = stats.updatedAt?.replace(" .+".toRegex(), "")
                                ?.replace("-", ".")
                        )
                    )
                    items.add(RecStandingGenerateObject())
                    for (league in standings) {
                        items.add(league.map())
                    }
                }

                // Checking hasNext here lets the last entry publish directly instead of starting
                // one more empty step.
                if (dataIterator.hasNext()) prepareStats(dataIterator)
                else publishWithBottomDivider()
            } catch (t: Throwable) {
                Logger.log("Standings combining is fail.")
                t.printStackTrace()
                // A JsonDataException is only logged, and loading is cleared.
                if (t !is JsonDataException) onError(t)
                clearLoading()
            }
        }
    }

    // Closes the list with the bottom divider and publishes it.
    private fun publishWithBottomDivider() {
        items.add(RecStandingGenerateObject(R.layout.item_standings_bottom_divider))
        // The LiveData receives the items list itself, so later changes to items show through the
        // published value.
        _itemsLiveData.value = items
        clearLoading()
    }
}
