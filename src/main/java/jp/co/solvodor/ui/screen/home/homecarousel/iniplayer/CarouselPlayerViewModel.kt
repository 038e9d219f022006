/*
 * Holds state for a carousel video page: the banner being shown, a one-shot event with a live game
 * fetched by id, and the saved playback position and playing flag. Because it is a ViewModel,
 * these values survive configuration changes of the page.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.LiveApi
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2
import javax.inject.Inject
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import kotlinx.coroutines.launch

@HiltViewModel
class CarouselPlayerViewModel @Inject constructor(
    private val liveRepository: LiveApi
) : BaseViewModel() {
    val bannerLiveData = MutableLiveData<CarouselBanners>()
    val gameEvent = SingleEventLiveData<Game>()

    /**
     * Starts at 0 and changes only through backupVideoPosition; e.g. backing up 1500 and then 0
     * leaves 1500.
     */
    var videoPosition: Int = 0
        private set
    /**
     * Starts false and can be written by any caller.
     */
    var wasPlaying: Boolean = false

    fun getLiveById(gameId: String) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Any Throwable, cancellation included, goes to onError instead of posting a game.
        viewModelScope.launch {
            try {
                val ret = liveRepository.getLiveById(gameId)
                gameEvent.value = ret.game
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }
    }

    fun backupVideoPosition(position: Int) {
        // Only a positive position replaces the stored one
        if (position > 0) {
            videoPosition = position
            Logger2.log("backup videoCurrentPosition $position")
        }
    }
}
