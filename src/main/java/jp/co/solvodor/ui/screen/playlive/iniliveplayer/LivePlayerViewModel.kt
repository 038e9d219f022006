/*
 * Drives the live player screen: it holds the game, play status and bitrate, and runs the checks
 * that must pass before playback. startCheckingQueue fills checkQueue in a fixed order, and
 * processCheckQueue runs the check at its head. A check that passes removes its own entry and
 * calls processCheckQueue again. A check that waits leaves its entry at the head until
 * removeGameStatusCheck or continueAfterWifiCheck resumes the run. Stream URLs and the bitrate
 * list both come from the URL set that playStatus picks, so setPlayStatus must come first.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.VideoPlayStatus
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.co.solvodor.utils.nowInJstMillis
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import option.PlayLiveCheckOption
import app.api.AuthRepository
import app.api.SubscriptionApi
import app.api.UserApi
import app.api.VideoApi
import javax.inject.Inject

@HiltViewModel
class LivePlayerViewModel @Inject constructor(
    private val flavorRepository: UserApi,
    private val videoRepository: VideoApi,
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository,
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository) {

    private val gameData = MutableLiveData<Game?>()

    private var countDownTimer: CountDownTimer? = null

    private val wifiDialogEvent = SingleEventLiveData<Unit>()
    /**
     * Pending checks, head first. Entries leave only through remove or clear, so a check that
     * neither removes itself nor is resumed stalls the run.
     */
    private val checkQueue = ArrayList<PlayLiveCheckOption>()
    private val paidUserChecking = SingleEventLiveData<Boolean>()
    private val loadingState = MutableLiveData<Boolean>()
    private val countdownText = MutableLiveData<String>()

    private val playStarted = SingleEventLiveData<Boolean>()
    /**
     * Keeps its first non-null value from initLivePosition until resetLivePlayer clears it.
     */
    private var livePosition: LiveStreamTiming? = null
    /**
     * OTHER matches neither the live branch nor the missed branch. Until it changes,
     * loadBitrateList leaves the list empty and currentVideoUrl returns an empty string.
     */
    private var playStatus = VideoPlayStatus.OTHER

    private val bitrateList = ArrayList<Bitrate2d>()

    private val bitrateChangeEvent = SingleEventLiveData<Unit>()
    /**
     * Read from the stored setting when the view model is built. loadCurrentBitrate reads it
     * again, and selectBitrate writes it back.
     */
    private var currentBitrate = videoRepository.getBitrate()

    private var liveReady: Boolean = false
    private var wifiDialogSuppressed: Boolean = false

    private var fullScreen: Boolean = false

    /** Set when onStop released the player, so the next start builds it again. */
    var isReleasedOnStop = false

    /** The live position handed over from live to missed was applied once. */
    var isRestoredLiveToMiss = false

    /** The play screen's analytics id for this playback. */
    var playLiveInfo: String? = null

    private val limitViewsVisible = MutableLiveData(false)

    fun limitViewsVisible(): MutableLiveData<Boolean> = limitViewsVisible

    /**
     * Seconds of play a viewer gets before the view-limit overlay. Neither the app nor the
     * server's game data gives a limit, so there is none and the timer stays off.
     */
    fun viewLimitSeconds(): Int = 0

    /**
     * False while viewLimitSeconds returns 0.
     */
    fun hasViewLimit(): Boolean = viewLimitSeconds() > 0

    fun onViewLimitReached() {
        limitViewsVisible.value = true
    }

    fun resetViewLimit() {
        limitViewsVisible.value = false
    }

    /** No player is built while the sign-up overlay or the view-limit overlay holds the screen. */
    fun isPlaybackBlocked(): Boolean = paidUserChecking.value == true || limitViewsVisible.value == true

    /** Drops this player's pending checks and timing, for a player rebuilt after a login change. */
    fun resetLivePlayer() {
        clearCheckQueue()
        cancelCountdown()
        livePosition = null
        isReleasedOnStop = false
    }

    fun getBitrateList(): ArrayList<Bitrate2d> = bitrateList

    fun loadBitrateList() {
        // DVR and OTHER take the else branch and get no URL set.
        val gameUrl = when {
            isLiveStatus() -> gameData.value?.twoDimensionGame?.ndvrLiveUrl
            isMissedStatus() -> gameData.value?.twoDimensionGame?.missedUrl
            else -> null
        }
        // Cleared first so a reload never keeps entries from an earlier game or status. Only
        // bitrates with a non-blank URL are offered, in a fixed order from AUTO to LOW. Example: a
        // set with only auto and low filled gives [AUTO, LOW].
        bitrateList.clear()
        if (gameUrl != null) {
            if (gameUrl.auto.isNullOrBlank().not()) bitrateList.add(Bitrate2d.AUTO)
            if (gameUrl.full.isNullOrBlank().not()) bitrateList.add(Bitrate2d.FULL_HD)
            if (gameUrl.high.isNullOrBlank().not()) bitrateList.add(Bitrate2d.HIGH)
            if (gameUrl.middle.isNullOrBlank().not()) bitrateList.add(Bitrate2d.MIDDLE)
            if (gameUrl.low.isNullOrBlank().not()) bitrateList.add(Bitrate2d.LOW)
        }
        Logger.d("getBitrateListFromGame $bitrateList")
    }

    fun getBitrateChangeEvent(): SingleEventLiveData<Unit> = bitrateChangeEvent

    fun getWifiDialogEvent(): SingleEventLiveData<Unit> = wifiDialogEvent

    fun getCurrentBitrate(): Bitrate2d = currentBitrate

    fun loadCurrentBitrate() {
        currentBitrate = videoRepository.getBitrate()
        Logger.d("getCurrentBitrateFromLocal ${currentBitrate.intValue}")
    }

    /**
     * Returns an empty string when no game is set.
     */
    fun currentGameId() = gameData.value?.gameId ?: ""

    fun getGameData(): MutableLiveData<Game?> = gameData

    fun getLivePosition(): LiveStreamTiming? = livePosition

    fun getLiveReady(): Boolean = liveReady

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun getPaidUserChecking(): SingleEventLiveData<Boolean> = paidUserChecking

    fun getPlayStarted(): SingleEventLiveData<Boolean> = playStarted

    fun getCountdownText(): MutableLiveData<String> = countdownText

    fun getPlayStatus(): VideoPlayStatus = playStatus

    fun currentVideoUrl(): String {
        val gameUrl = when {
            isLiveStatus() -> gameData.value?.twoDimensionGame?.ndvrLiveUrl
            isMissedStatus() -> gameData.value?.twoDimensionGame?.missedUrl
            else -> null
        }
        // A bitrate whose URL is null gives an empty string. A bitrate stored for one game can
        // therefore give "" for a game that lacks it.
        return when (currentBitrate) {
            Bitrate2d.AUTO -> gameUrl?.auto.orEmpty()
            Bitrate2d.FULL_HD -> gameUrl?.full.orEmpty()
            Bitrate2d.HIGH -> gameUrl?.high.orEmpty()
            Bitrate2d.MIDDLE -> gameUrl?.middle.orEmpty()
            Bitrate2d.LOW -> gameUrl?.low.orEmpty()
        }.also { url ->
            Logger.d("getVideoUrl $url")
        }
    }

    fun getFullScreen(): Boolean = fullScreen

    fun getWifiDialogSuppressed(): Boolean = wifiDialogSuppressed

    fun isDvrStatus() = playStatus == VideoPlayStatus.DVR

    fun isLiveStatus() = playStatus == VideoPlayStatus.LIVE

    fun isMissedStatus() = playStatus == VideoPlayStatus.MISSED

    fun notShowWifiDialogAgain() {
        viewModelScope.launch {
            runCatching {
                // A failure is only logged, so the caller never learns that the stored setting may
                // be unchanged.
                userRepository.markFirstLaunch()
            }.onFailure {
                Logger.e(it)
            }
        }
    }

    fun selectBitrate(bitrate2d: Bitrate2d) {
        // Selecting the current bitrate again does nothing: nothing is stored and the change event
        // is left alone.
        if (currentBitrate != bitrate2d) {
            currentBitrate = bitrate2d
            videoRepository.setBitrate(bitrate2d)
            Logger.d("onSelectBitrate2d ${bitrate2d.intValue}")
            getBitrateChangeEvent().clear()
        }
    }

    fun initLivePosition(data: LiveStreamTiming?) {
        // Only the first non-null value is kept. Later calls are dropped until resetLivePlayer
        // sets it back to null.
        if (livePosition == null) {
            livePosition = data
            Logger.d("initLivePosition $data")
        }
    }

    fun setFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    fun setWifiDialogSuppressed(suppressed: Boolean) {
        wifiDialogSuppressed = suppressed
    }

    fun setLiveReady(value: Boolean) {
        liveReady = value
    }

    fun setPlayStatus(value: VideoPlayStatus) {
        playStatus = value
    }

    /**
     * True once a checking run has reached PLAY. startCheckingQueue sets it back to false.
     */
    fun isPlaying(): Boolean = playStarted.value == true

    fun startCheckingQueue() {
        Logger.d("startCheckingQueue ${currentGameId()}")
        // Cleared first so a restarted run never keeps entries from an earlier one. The order
        // matters: for a free game, checkFreeVideo drops the next two entries, and the run jumps
        // to GAME_STATUS.
        checkQueue.clear()
        checkQueue.add(PlayLiveCheckOption.FREE_VIDEO)
        checkQueue.add(PlayLiveCheckOption.PAID_USER)
        checkQueue.add(PlayLiveCheckOption.USER_STATUS)
        checkQueue.add(PlayLiveCheckOption.GAME_STATUS)
        checkQueue.add(PlayLiveCheckOption.WIFI_NETWORK)
        checkQueue.add(PlayLiveCheckOption.PLAY)
        // Set to false before the run, so isPlaying stays false until this run reaches PLAY.
        playStarted.value = false
        processCheckQueue()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        // Nulled so that a later cancel does nothing.
        countDownTimer = null
    }

    fun clearCheckQueue() {
        checkQueue.clear()
    }

    fun continueAfterWifiCheck() {
        // Removing the entry moves the run on toward PLAY. If there is no WIFI_NETWORK entry,
        // remove does nothing and the current head check runs again.
        checkQueue.remove(PlayLiveCheckOption.WIFI_NETWORK)
        processCheckQueue()
    }

    // Runs the first pending check; a passed check removes itself and continues with the next one.
    private fun processCheckQueue() {
        // An empty queue matches null and does nothing. PLAY is never removed, so running the
        // queue again after PLAY sets playStarted to true once more.
        when (checkQueue.firstOrNull()) {
            PlayLiveCheckOption.FREE_VIDEO -> checkFreeVideo()
            PlayLiveCheckOption.PAID_USER -> checkPaidUser()
            PlayLiveCheckOption.USER_STATUS -> checkUserStatus()
            PlayLiveCheckOption.GAME_STATUS -> checkGameStatus()
            PlayLiveCheckOption.WIFI_NETWORK -> checkWifiNetwork()
            PlayLiveCheckOption.PLAY -> {
                Logger.d("PlayLiveCheckOption.PLAY")
                playStarted.value = true
            }
            else -> Unit
        }
    }

    private fun startCountdown() {
        // Any running timer is cancelled first, so two timers never write the countdown text at
        // the same time.
        cancelCountdown()
        val game = gameData.value ?: return
        val hour = resources.getString(R.string.hour)
        val minute = resources.getString(R.string.minute)
        val second = resources.getString(R.string.second)
        // A missing time counts as 0. Example: a live start at 10:00 with now at 08:30 gives
        // millisInFuture 5,400,000. If the start has already passed, the value is 0 or below,
        // CountDownTimer calls onFinish at once, and the run moves past GAME_STATUS.
        countDownTimer = LiveStartCountdown(
            game = game,
            model = this@LivePlayerViewModel,
            startOffset = (game.liveStartTimeLong ?: 0L) - (game.startOfLiveDateTimeLong ?: 0L),
            streamMargin = (game.endOfLiveDateTimeLong ?: 0L) - (game.liveStartTimeLong ?: 0L),
            hour = hour,
            minute = minute,
            second = second,
            millisInFuture = (game.liveStartTimeLong ?: 0L) - nowInJstMillis(),
        ).start()
    }

    /**
     * Internal so that LiveStartCountdown.onFinish can resume the run once the start time arrives.
     */
    internal fun removeGameStatusCheck() {
        checkQueue.remove(PlayLiveCheckOption.GAME_STATUS)
        processCheckQueue()
    }

    private fun checkFreeVideo() {
        Logger.d("PlayLiveCheckOption.FREE_VIDEO")
        // A free game needs no paid-user or user-status check, so all three entries go. Otherwise
        // only this entry is removed.
        if (gameData.value?.is2dFree() == true) {
            checkQueue.remove(PlayLiveCheckOption.FREE_VIDEO)
            checkQueue.remove(PlayLiveCheckOption.PAID_USER)
            checkQueue.remove(PlayLiveCheckOption.USER_STATUS)
        } else {
            checkQueue.remove(PlayLiveCheckOption.FREE_VIDEO)
        }
        processCheckQueue()
    }

    private fun checkGameStatus() {
        Logger.d("PlayLiveCheckOption.GAME_STATUS")
        // With no game set, the run stops at GAME_STATUS, because nothing removes the entry.
        val game = gameData.value ?: return
        when (game.gameStatus) {
            // For a future game, a premium user goes on at once. Others wait, and so does everyone
            // when isPremium fails. Waiting sets loadingState to true and starts the countdown,
            // whose onFinish clears loading and removes this entry.
            Game.Status.IN_FUTURE, Game.Status.IN_FUTURE_ONE_DAY -> {
                viewModelScope.launch {
                    runCatching {
                        if (userRepository.isPremium()) {
                            removeGameStatusCheck()
                        } else {
                            loadingState.value = true
                            startCountdown()
                        }
                    }.onFailure {
                        loadingState.value = true
                        startCountdown()
                    }
                }
            }
            else -> {
                // A game that is not in the future goes on at once.
                removeGameStatusCheck()
            }
        }
    }

    private fun checkPaidUser() {
        Logger.d("PlayLiveCheckOption.PAID_USER")
        viewModelScope.launch {
            runCatching {
                val user = flavorRepository.getMember()
                // A missing game counts as not playable.
                val canPlay2d = gameData.value?.canPlay2d(user) == true
                if (!canPlay2d) {
                    // liveReady is worked out only for a user who cannot play. It is true when
                    // enableGoogleSignup is true, and also true when the request fails. A user who
                    // can play leaves the earlier value in place.
                    liveReady = try {
                        subscriptionRepository.getControlButtons().let {
                            it.enableGoogleSignup == true
                        }
                    } catch (ex: Throwable) {
                        true
                    }
                }
                // True means the sign-up overlay holds the screen and the run stops at PAID_USER.
                // isPlaybackBlocked reads this value.
                paidUserChecking.value = canPlay2d.not()
                if (canPlay2d) {
                    checkQueue.remove(PlayLiveCheckOption.PAID_USER)
                    processCheckQueue()
                }
            }.onFailure {
                // If getMember fails, the run stops at PAID_USER and paidUserChecking is left
                // unchanged.
                Logger.e(it)
            }
        }
    }

    private fun checkUserStatus() {
        Logger.d("PlayLiveCheckOption.USER_STATUS")
        // No check is made here, so this step always passes.
        continueAfterUserStatus()
    }

    private fun continueAfterUserStatus() {
        checkQueue.remove(PlayLiveCheckOption.USER_STATUS)
        processCheckQueue()
    }

    private fun checkWifiNetwork() {
        Logger.d("PlayLiveCheckOption.WIFI_NETWORK")
        viewModelScope.launch {
            runCatching {
                when {
                    // When isFirstLaunch is true, the step passes. Otherwise the run waits at
                    // WIFI_NETWORK until continueAfterWifiCheck is called.
                    userRepository.isFirstLaunch() -> {
                        continueAfterWifiCheck()
                    }
                    else -> {
                        wifiDialogEvent.clear()
                    }
                }
            }.onFailure {
                // A failure leaves the run waiting at WIFI_NETWORK.
                Logger.e(it)
            }
        }
    }

}
