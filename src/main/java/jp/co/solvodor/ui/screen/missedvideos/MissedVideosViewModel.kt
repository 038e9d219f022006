/*
 * Supplies pages of missed games to the screen, with an optional team or class filter, and loads
 * the signed-in member. The paging base class calls loadPage with page numbers; loadPage reads the
 * current filter to decide which id to send and reports the result through onLoadSuccess or
 * onError. selectItemChoose replaces the filter and restarts from the first page. The member is
 * loaded at construction time, and null is published if that load fails.
 */
package jp.co.solvodor.ui.screen.missedvideos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.LiveApi
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MissedVideosViewModel @Inject constructor(
    private val liveRepository: LiveApi,
    private val flavorRepository: UserApi
) : BaseLoadMoreRefreshViewModel<Game>() {

    private val selectedFilter: MutableLiveData<ItemChooseType> = MutableLiveData()

    private val memberLive: MutableLiveData<Member> = MutableLiveData()

    init {
        loadUserLocal()
    }

    override fun loadPage(page: Int) {
        // The filter's id is sent as teamId only when its type is TEAM and as classId only when it
        // is GAME_CLASS; with no filter, or any other type, both are null.
        val teamId = if (selectedFilter.value?.type == ItemChooseType.ChooseTypeOfFilter.TEAM.value) {
            selectedFilter.value?.id
        } else null
        val classId = if (selectedFilter.value?.type == ItemChooseType.ChooseTypeOfFilter.GAME_CLASS.value) {
            selectedFilter.value?.id
        } else null

        // The ids are captured before launch, so changing the filter while a request is in flight
        // does not change that request.
        viewModelScope.launch {
            try {
                val liveResponse = liveRepository.getMissedLives(
                    classId, teamId, page, getPageSize()
                )
                onLoadSuccess(page, liveResponse.games)
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    /**
     * Returns the mutable holder itself, so observers see the values that loadUserLocal posts.
     */
    fun getMemberLive(): MutableLiveData<Member> {
        return memberLive
    }

    fun getSelectedFilter(): LiveData<ItemChooseType> {
        return selectedFilter
    }

    fun loadUserLocal() {
        // Runs on the IO dispatcher, which is why it uses postValue rather than assigning value.
        viewModelScope.launch(Dispatchers.IO){
            try {
                val member = flavorRepository.getMember()
                memberLive.postValue(member)
            } catch (t: Throwable) {
                // On failure, null is posted so observers still learn that the load has finished,
                // with no member.
                memberLive.postValue(null)
            }
        }
    }

    fun selectItemChoose(itemChoose: ItemChooseType) {
        // Choosing the same type and id again does nothing, which avoids reloading, for example
        // when the same team is picked twice.
        if (selectedFilter.value?.type == itemChoose.type && selectedFilter.value?.id == itemChoose.id)
            return
        // The filter is set before loadFirstPage so that loadPage reads the new filter; setting
        // value directly means this must be called on the main thread.
        selectedFilter.value = itemChoose
        loadFirstPage()
    }
}
