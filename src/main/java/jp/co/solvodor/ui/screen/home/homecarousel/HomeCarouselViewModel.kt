/*
 * Holds the displayed banner and, for GAME banner taps, fetches that game's live data.
 * loadLiveGame runs getLiveById in viewModelScope and posts the result's game to gameLiveData,
 * which the fragment observes to navigate. Any failure goes to onError, so nothing is posted and
 * no navigation follows.
 */
package jp.co.solvodor.ui.screen.home.homecarousel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.LiveApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import kotlinx.coroutines.launch

@HiltViewModel
class HomeCarouselViewModel @Inject constructor(
    private val liveRepository: LiveApi
) :
    BaseViewModel() {
    val banners = MutableLiveData<CarouselBanners?>()
    val gameLiveData = SingleEventLiveData<Game?>()
    fun loadLiveGame(gameId: String) {
        viewModelScope.launch {
            try {
                val response = liveRepository.getLiveById(gameId)
                // viewModelScope runs on the main thread, so setting value directly is allowed. A
                // null game is posted too, letting the fragment fall back to the banner's data.
                gameLiveData.value = response.game
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
