/*
 * Decides whether the player may start the selected video by running a queue of access checks. The
 * checks are held in checkOptions and run front first by processNextOption. Each check either
 * removes its own entry and calls processNextOption again, or stops the queue by raising an event
 * for the screen to handle. onVideoSelected loads the video and its related list through
 * getVideoById, and resetOptions then refills the queue and starts it. The paid-user and wifi
 * checks go on asynchronously in viewModelScope, and removeWifiNetworkAndRecheck lets the screen
 * resume the queue past the wifi step.
 */
package jp.co.solvodor.ui.screen.playvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.screen.playvideo.widget.VideoAccessType
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.SingleEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.api.AuthRepository
import app.api.SubscriptionApi
import app.api.UserApi
import app.api.VideoApi
import screen.ScreenType

/**
 * ViewModel for the video player.
 */
@HiltViewModel
class PlayVideoViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionApi,
    private val videoRepository: VideoApi,
    private val flavorRepository: UserApi,
    private val userRepository: AuthRepository
) : BaseViewModel() {

    val video: MutableLiveData<Video?> = MutableLiveData<Video?>()
    val videoList: MutableLiveData<List<Video>?> = MutableLiveData<List<Video>?>()
    val member: MutableLiveData<Member?> = MutableLiveData<Member?>()
    val publicDialog: SingleEventLiveData<Boolean> = SingleEventLiveData<Boolean>()
    val wifiDialog: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    /**
     * Pending checks, with the head run next; resetOptions fixes their order, and an empty list
     * makes processNextOption do nothing.
     */
    private val checkOptions: ArrayList<VideoAccessType> = arrayListOf<VideoAccessType>()
    val paidUserResult: SingleEventLiveData<Boolean> = SingleEventLiveData<Boolean>()
    val playEvent: SingleEventLiveData<Boolean> = SingleEventLiveData<Boolean>()
    val userStatusEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    val errorEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    /** The screen's controls hide (picture-in-picture, full screen) and show again. */
    val hideControlsEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    val showControlsEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    /**
     * Assigned in init, so it is true until the first onPlayResumed call clears it.
     */
    private var firstResume: Boolean
    private var playStarted: Boolean = false
    var skipNextPlay: Boolean = false
    /**
     * Set by checkPaidUser only when the video cannot be played, before paidUserResult is posted.
     */
    var videoLocked: Boolean = false
    var pendingPlay: Boolean = false
    var autoPlay: Boolean = false
    var wifiDialogShown: Boolean = false
    /** The id of this playback for analytics, handed to the player's view model as its tracking info. */
    var analyticsId: String? = null
    var isFullScreen: Boolean = false
    var startPlayTracked: Boolean = false
    var trackingDisabled: Boolean = false
    var closing: Boolean = false
    /** Set while the login screen opened from this player is up. */
    var loginOpening: Boolean = false

    /** The player's analytics call, as its screens name the event's parts. */
    fun trackEvent(
        appName: String,
        eventName: String,
        screenType: String? = null,
        screenName: String? = null,
        actionType: String? = null,
        contentId: String? = null,
        platform: String? = null,
        navigation: (() -> Unit)? = null
    ) = sendLogAdjust(appName, eventName, screenType, screenName, actionType, contentId, platform, navigation)

    /**
     * getUserLocal loads asynchronously, so member.value can still be null when onPlayResumed
     * first runs.
     */
    init {
        this.analyticsId = AppUtils.createAnalyticsId()
        this.getUserLocal()
        this.firstResume = true
    }

    /**
     * A free video also skips the paid-user and user-status checks. For example, the queue
     * [FREE_VIDEO, PAID_USER, USER_STATUS, WIFI_NETWORK, PLAY] becomes [WIFI_NETWORK, PLAY]. A
     * null video counts as not free.
     */
    private fun checkFreeVideo() {
        Logger2.debug("PlayVideoCheckOption.FREE_VIDEO")
        val data = this.video.value
        if (data != null && data.isFree) {
            this.checkOptions.remove(VideoAccessType.FREE_VIDEO)
            this.checkOptions.remove(VideoAccessType.PAID_USER)
            this.checkOptions.remove(VideoAccessType.USER_STATUS)
        } else {
            this.checkOptions.remove(VideoAccessType.FREE_VIDEO)
        }
        this.processNextOption()
    }

    /**
     * Dispatches on the head without removing it, because each check removes its own entry. A
     * check that stops stays at the head and runs again on the next call. PLAY is never removed,
     * so every later call posts playEvent true again.
     */
    private fun processNextOption() {
        val next = this.checkOptions.firstOrNull()
        when (next) {
            VideoAccessType.PUBLIC -> this.checkPublicVideo()
            VideoAccessType.FREE_VIDEO -> this.checkFreeVideo()
            VideoAccessType.PAID_USER -> this.checkPaidUser()
            VideoAccessType.USER_STATUS -> this.checkUserStatus()
            VideoAccessType.WIFI_NETWORK -> this.checkWifiNetwork()
            VideoAccessType.PLAY -> {
                Logger2.debug("PlayVideoCheckOption.PLAY")
                this.playEvent.setValue(true)
            }

            else -> {}
        }
    }

    /**
     * Reads the member fresh from flavorRepository rather than using the member LiveData. If
     * getMember throws, the error is only logged and the queue stops without posting anything.
     */
    fun checkPaidUser() {
        Logger2.debug("PlayVideoCheckOption.PAID_USER")
        viewModelScope.launch {
            try {
                val member = flavorRepository.getMember()
                val video = this@PlayVideoViewModel.video.value
                val canPlay = (video != null) && video.canPlayVideo(member)
                if (!canPlay) {
                    try {
                        // Only an explicit true locks the video here, while a failed
                        // control-button fetch locks it anyway.
                        videoLocked = subscriptionRepository.getControlButtons().enableGoogleSignup == true
                    } catch (ignored: Throwable) {
                        videoLocked = true
                    }                }
                // Posting true for a blocked video stops the queue here. Posting false lets it
                // continue to the next check.
                this@PlayVideoViewModel.paidUserResult.setValue(!canPlay)
                if (canPlay) {
                    this@PlayVideoViewModel.checkOptions.remove(VideoAccessType.PAID_USER)
                    this@PlayVideoViewModel.processNextOption()
                }
            } catch (ex: Throwable) {
                Logger2.error(ex)
            }

        }
    }

    /**
     * Passes every time, so the user-status step never stops the queue.
     */
    private fun checkUserStatus() {
        Logger2.debug("PlayVideoCheckOption.USER_STATUS")
        this.skipUserStatus()
    }

    private fun skipUserStatus() {
        this.checkOptions.remove(VideoAccessType.USER_STATUS)
        this.processNextOption()
    }

    private fun checkPublicVideo() {
        Logger2.debug("PlayVideoCheckOption.PUBLIC")
        val data = this.video.value
        // A non-public or null video raises publicDialog and keeps PUBLIC at the head, so the
        // queue does not move past this step.
        if (data != null && data.isPublic()) {
            this.checkOptions.remove(VideoAccessType.PUBLIC)
            this.processNextOption()
        } else {
            this.publicDialog.setValue(true)
        }
    }

    private fun checkWifiNetwork() {
        Logger2.debug("PlayVideoCheckOption.WIFI_NETWORK")
        viewModelScope.launch {
            try {
                // When the repository flag is true, the check passes at once. Otherwise the queue
                // waits at WIFI_NETWORK until removeWifiNetworkAndRecheck is called.
                val isFirstLaunch = userRepository.isFirstLaunch()
                if (isFirstLaunch) {
                    this@PlayVideoViewModel.removeWifiNetworkAndRecheck()
                } else {
                    this@PlayVideoViewModel.wifiDialog.clear()
                }
            } catch (ex: Throwable) {
                Logger2.error(ex)
            }

        }
    }

    /**
     * Called from outside to pass the wifi step and continue with PLAY.
     */
    fun removeWifiNetworkAndRecheck() {
        this.checkOptions.remove(VideoAccessType.WIFI_NETWORK)
        this.processNextOption()
    }

    private fun getVideoById(video: Video) {
        // The copy gets the header type without changing the video passed in. Listing it alone
        // right away keeps the list filled while the request runs.
        val headerVideo = video.copy()
        headerVideo.type = Video.Type.HEADER_VOD.type
        val videoList = ArrayList<Video>()
        videoList.add(headerVideo)
        this.videoList.setValue(videoList)
        viewModelScope.launch {
            try {
                showLoading()
                val response = videoRepository.getVideoById(video.id ?: "")
                withContext(Dispatchers.Default) {
                    response.video?.let {
                        this@PlayVideoViewModel.video.postValue(it)
                    }
                    // Falls back to the header built from the passed video when the response has
                    // no video.
                    val updatedVideo = (response.video?.copy()?.also { it.type = Video.Type.HEADER_VOD.type }) ?: headerVideo
                    val newList = ArrayList<Video>()
                    newList.add(0, updatedVideo)
                    // The header stays at index 0 and the related videos follow it, or nothing
                    // follows when they are null.
                    newList.addAll(response.relatedVideos ?: emptyList())
                    this@PlayVideoViewModel.videoList.postValue(newList)
                }
                // The checks start only after the load succeeds. On an exception, onError runs and
                // the queue is not started.
                resetOptions()
                clearLoading()
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    /**
     * Rebuilds the full queue in a fixed order and starts it. playEvent is set to false first, so
     * observers see play stop before any later true.
     */
    fun resetOptions() {
        this.checkOptions.clear()
        this.checkOptions.add(VideoAccessType.PUBLIC)
        this.checkOptions.add(VideoAccessType.FREE_VIDEO)
        this.checkOptions.add(VideoAccessType.PAID_USER)
        this.checkOptions.add(VideoAccessType.USER_STATUS)
        this.checkOptions.add(VideoAccessType.WIFI_NETWORK)
        this.checkOptions.add(VideoAccessType.PLAY)
        this.playEvent.setValue(false)
        this.processNextOption()
    }

    fun getUserLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failed load posts null, so observers treat it like having no member.
                member.postValue(flavorRepository.getMember())
            } catch (ex: Throwable) {
                member.postValue(null)
            }
        }
    }

    fun onPlayResumed(isPaused: Boolean) {
        // skipNextPlay swallows exactly one resume, yet firstResume is still cleared below.
        if (this.skipNextPlay) {
            this.skipNextPlay = false
        } else {
            val currentMember = member.value
            // GOOGLE_PAID members refresh their status only on the first resume, and only when it
            // is not paused. Everyone else refreshes on every non-skipped resume. playStarted is
            // passed before it is set, so the first refresh gets false.
            if (currentMember?.type == Member.Type.GOOGLE_PAID) {
                if (!isPaused && this.firstResume) {
                    getUserStatus(this.flavorRepository, ScreenType.PLAY.type, this.playStarted)
                }
            } else {
                getUserStatus(this.flavorRepository, ScreenType.PLAY.type, this.playStarted)
            }
            if (!this.playStarted) {
                this.playStarted = true
            }
        }
        this.firstResume = false
    }

    fun onVideoSelected(newVideo: Video) {
        // The first selection stores the video and loads it. Any later call only reruns the checks
        // on the current video, and newVideo is ignored.
        if (this.video.value == null) {
            this.video.value = newVideo
            this.getVideoById(newVideo)
        } else {
            this.resetOptions()
        }
    }

    fun notShowWifiDialogAgain() {
        viewModelScope.launch {
            try {
                // A failure is only logged, and the dialog flag stays unchanged.
                userRepository.markFirstLaunch()
            } catch (ex: Throwable) {
                Logger2.error(ex)
            }
        }
    }
}
