package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import app.api.AuthRepository
import app.api.SubscriptionApi
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2
import javax.inject.Inject
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository) {

    /**
     * The most recent positive playback position backed up by [saveVideoPosition]
     */
    var videoPosition = 0
        /**
         * Writable only through saveVideoPosition.
         */
        private set

    var paused = false
    var fullscreen = false

    /** This value indicate whether the auto play is set true/false **/
    var autoPlayEnabled = true

    /** The sensor may switch full screen; a manual toggle turns it off until the device matches. */
    var rotationEnabled = true

    /** Set when casting ends with the player released: the prepared player follows the remote play state. */
    var resumeAfterCast = false

    /** The playback's analytics id, from the video screen. */
    var trackingInfo: String? = null

    /** The player's analytics call, as it names the event's parts. */
    fun trackEvent(
        category: String,
        actionName: String,
        label: String? = null,
        action: String? = null,
        pageType: String? = null,
        resId: String? = null,
        resNumber: String? = null,
        callback: (() -> Unit)? = null
    ) = sendLogAdjust(category, actionName, label, action, pageType, resId, resNumber, callback)

    /**
     * Ignores zero and negative positions, so a player reporting 0 after a reset keeps the last
     * real one. For example, 12000 followed by 0 leaves 12000.
     */
    fun saveVideoPosition(cPosition: Int) {
        if(cPosition > 0) {
            videoPosition = cPosition
            Logger2.Companion.log("backup videoCurrentPosition $cPosition")
        }

    }




}
