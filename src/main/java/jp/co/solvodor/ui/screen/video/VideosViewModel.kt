/*
 * Supplies the paged video list for the videos screen, fetched by the chosen team or game class
 * filter, and exposes the current member. BaseBindingListAdapter's counterpart
 * BaseLoadMoreRefreshViewModel drives paging and calls loadPage, which reads the stored filter on
 * every call. updateFilter replaces that filter and restarts from the first page. The member is
 * loaded once during construction on the IO dispatcher.
 */
package jp.co.solvodor.ui.screen.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.UserApi
import app.api.VideoApi
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import screen.ScreenType

@HiltViewModel
class VideosViewModel @Inject constructor(
    private val videoRepository: VideoApi,
    private val userRepository: AuthRepository,
    private val flavorRepository: UserApi
) : BaseLoadMoreRefreshViewModel<Video>() {

    private val _chooseTypeLiveData = MutableLiveData<ItemChooseType>()
    val chooseTypeLiveData: LiveData<ItemChooseType>
        get() = _chooseTypeLiveData

    val memberLiveData = MutableLiveData<Member>()

    init {
        loadUserLocal()
    }

    /**
     * This method will be override for first loading, loadMore, refresh
     */
    override fun loadPage(page: Int) {
        val itemFilter = _chooseTypeLiveData.value
        // At most one of teamId and classId is set, chosen by the filter's type. For example, a
        // TEAM filter with id 5 queries teamId 5 and classId null, and with no filter both are
        // null.
        val teamId = if (itemFilter?.type == ItemChooseType.ChooseTypeOfFilter.TEAM.value)
            itemFilter.id
        else null
        val classId = if (itemFilter?.type == ItemChooseType.ChooseTypeOfFilter.GAME_CLASS.value)
            itemFilter.id
        else null

        viewModelScope.launch {
            try {
                val newItems = videoRepository.getVideoList(teamId, classId, null, page, getPageSize()).videos
                onLoadSuccess(page, newItems)
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }
    }

    /**
     * load user local
     */
    fun loadUserLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this runs off the main thread. On failure null is
                // posted, so observers still receive a value.
                memberLiveData.postValue(flavorRepository.getMember())
            } catch (t: Throwable) {
                memberLiveData.postValue(null)
            }
        }
    }

    /**
     * Fetches the user's latest status for VOD unless the member is a Google paid user
     */
    fun checkVodAccess() {
        // A null init response or member also leads to the status fetch, since null differs from
        // GOOGLE_PAID.
        if (userRepository.getInitResponse()?.member?.type != Member.Type.GOOGLE_PAID) {
            getUserStatus(flavorRepository, ScreenType.VOD.type)
        }
    }

    fun updateFilter(itemChoose: ItemChooseType) {
        // The list reloads only when the type or id differs from the current filter, so choosing
        // the same filter again does not refetch.
        if (_chooseTypeLiveData.value?.type != itemChoose.type || _chooseTypeLiveData.value?.id != itemChoose.id) {
            this._chooseTypeLiveData.value = itemChoose
            loadFirstPage()
        }
    }
}
