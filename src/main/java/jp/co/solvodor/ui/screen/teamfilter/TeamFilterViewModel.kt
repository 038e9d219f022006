/*
 * Loads teams and game classes from the two injected APIs in viewModelScope coroutines and exposes
 * each result through a MutableLiveData that the fragment observes. Any exception from a call is
 * caught and replaced by an empty list, so each load that finishes posts some list. Game classes
 * are fetched by a play-type string that depends on the source screen.
 */
package jp.co.solvodor.ui.screen.teamfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GameClassApi
import app.api.TeamsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.data.model.GameClass
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TeamFilterViewModel @Inject constructor(
    private val teamRepository: TeamsApi,
    private val gameClassRepository: GameClassApi
) : BaseViewModel() {

    val teamsLiveData = MutableLiveData<List<Team>>()

    val gameClassesLiveData = MutableLiveData<List<GameClass>>()

    /**
     * SCHEDULE and unknown values start no game-class load.
     */
    fun onFilterTypeSelected(from: Int) {
        if (from == TeamFilterFragment.ScreenSource.MISS_VIDEOS.value) {
            loadGameClassesByPlayType(VideoFilterType.MISSED)
        } else if (from == TeamFilterFragment.ScreenSource.LIST_VIDEOS.value) {
            loadGameClassesByPlayType(VideoFilterType.VIDEO)
        }
    }

    // playType: VideoFilterType.MISSED : "missed", VideoFilterType.VIDEO : "video"
    private fun loadGameClassesByPlayType(playType: VideoFilterType) {
        viewModelScope.launch {
            runCatching {
                // A null list from the API becomes empty through orEmpty, and the result is copied
                // into a new ArrayList.
                val gameClasses = gameClassRepository.getGameClass(playType.value).gameClasses.orEmpty()
                gameClassesLiveData.value = ArrayList(gameClasses)
            }.onFailure {
                // Assigning `value` directly is allowed because viewModelScope runs on the main
                // dispatcher.
                gameClassesLiveData.value = ArrayList()
            }
        }
    }

    fun loadTeams() {
        viewModelScope.launch {
            runCatching {
                val teams = teamRepository.getTeams().teams.orEmpty()
                teamsLiveData.value = ArrayList(teams)
            }.onFailure {
                teamsLiveData.value = ArrayList()
            }
        }
    }

    /**
     * The string value is what getGameClass receives as the play type.
     */
    enum class VideoFilterType(val value: String) {
        MISSED("missed"),

        VIDEO("video")
    }
}
