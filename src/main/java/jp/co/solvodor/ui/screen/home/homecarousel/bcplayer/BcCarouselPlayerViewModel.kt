/*
 * Holds observable state for a carousel player page: the banner being shown, a video flag and a
 * private one-shot game event. The two public MutableLiveData fields are set and observed directly
 * by their users.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.bcplayer

import androidx.lifecycle.MutableLiveData
import app.api.LiveApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData

@HiltViewModel
class BcCarouselPlayerViewModel @Inject constructor(
    private val liveRepository: LiveApi
) : BaseViewModel() {
    val bannerLiveData = MutableLiveData<CarouselBanners>()
    val videoFlag = MutableLiveData<Boolean>()
    private val gameEvent = SingleEventLiveData<Game>()
}
