/*
 * Runs a fixed chain of checks before multi-view live playback and exposes each outcome through
 * LiveData. startCheckingQueue fills an ordered queue, and runNextCheck dispatches on its head.
 * Each check removes its own entry and calls runNextCheck again, or it stops the chain and leaves
 * it waiting. Chains wait on a paid-user block, a pre-start countdown or a Wi-Fi prompt, and the
 * countdown timer, onWifiCheckPassed or a new startCheckingQueue call resumes them. Reaching PLAY
 * emits playEvent true. The queue, the timer and the fetched token are state shared across these
 * steps, and each step reads gameLiveData, so it must be set before the chain starts.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import option.PlayLiveCheckOption
import com.lantalia.media.PlayerParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.co.solvodor.utils.nowInJstMillis
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2
import app.api.AuthRepository
import app.api.UserApi

@HiltViewModel
class PlayLiveMultiViewsViewModel @Inject constructor(
    private val userRepository: AuthRepository,
    private val flavorRepository: UserApi,
) : BaseViewModel() {

    val gameLiveData: MutableLiveData<Game> = MutableLiveData()
    val wifiDialogEvent = SingleEventLiveData<Unit>()
    /**
     * Holds the pending checks in order. The head is always the step that runs next.
     */
    private val checkQueue = ArrayList<PlayLiveCheckOption>()
    val paidUserBlocked = MutableLiveData<Boolean>()
    val liveStartWaiting = MutableLiveData<Boolean>()
    val countdownText = MutableLiveData<String>()
    val playEvent = SingleEventLiveData<Boolean>()

    var wifiChecked = false
    /** The viewer paused the angles with the controller. */
    val pausedByUser = MutableLiveData(false)

    /** A game whose angles are on air or in the replay window. */
    fun isGameActive(): Boolean =
        gameLiveData.value?.gameStatus.let { it == Game.Status.LIVE || it == Game.Status.MISSED }
    /**
     * Stays empty until the token fetch in init returns a non-null value. Stays empty if the fetch
     * returns null or fails.
     */
    var userToken: String = ""
    private var countdownTimer: CountDownTimer? = null

    init {
        viewModelScope.launch {
            try {
                val token = userRepository.fetchAccessToken()
                if (token != null) {
                    userToken = token
                }
            } catch (e: Throwable) {
                Logger2.instance.logError(e)
            }
        }
    }

    /**
     * The header value carries the given token, so pass the fetched userToken after it is
     * available.
     */
    fun createPlayerParams(token: String): PlayerParams {
        return PlayerParams().apply {
            if (!"prdFull".equals("demo", ignoreCase = true)) {
                putString("DRM_AES_SERVER_HEADER", "X-MONITORING-KEY:- $token")
            }
            putBoolean("LIVE_START_FROM_LIVE_POSITION", true)
        }
    }

    fun clearQueue() {
        checkQueue.clear()
    }

    /**
     * Clears the queue first, so a restart never runs duplicate steps. Also resets playEvent to
     * false before the chain runs again.
     */
    fun startCheckingQueue() {
        Logger2.instance.info("startCheckingQueue")
        clearQueue()
        checkQueue.add(PlayLiveCheckOption.FREE_VIDEO)
        checkQueue.add(PlayLiveCheckOption.PAID_USER)
        checkQueue.add(PlayLiveCheckOption.USER_STATUS)
        checkQueue.add(PlayLiveCheckOption.GAME_STATUS)
        checkQueue.add(PlayLiveCheckOption.WIFI_NETWORK)
        checkQueue.add(PlayLiveCheckOption.PLAY)
        playEvent.value = false
        runNextCheck()
    }

    /**
     * An empty queue falls to the else branch and does nothing.
     */
    private fun runNextCheck() {
        when (checkQueue.firstOrNull()) {
            PlayLiveCheckOption.FREE_VIDEO -> checkFreeVideo()
            PlayLiveCheckOption.PAID_USER -> checkPaidUser()
            PlayLiveCheckOption.USER_STATUS -> checkUserStatus()
            PlayLiveCheckOption.GAME_STATUS -> checkGameStatus()
            PlayLiveCheckOption.WIFI_NETWORK -> checkWifiNetwork()
            // PLAY is never removed from the queue, so calling runNextCheck again re-emits
            // playEvent true.
            PlayLiveCheckOption.PLAY -> {
                Logger2.instance.info("PlayLiveCheckOption.PLAY")
                playEvent.value = true
            }

            else -> Unit
        }
    }

    /**
     * A free multi-view game skips the paid-user and user-status checks and goes straight to the
     * game status. If no game is set, only this step is removed.
     */
    private fun checkFreeVideo() {
        Logger2.instance.info("PlayLiveCheckOption.FREE_VIDEO")
        val g = gameLiveData.value
        if (g?.isMultiFree == true) {
            checkQueue.remove(PlayLiveCheckOption.FREE_VIDEO)
            checkQueue.remove(PlayLiveCheckOption.PAID_USER)
            checkQueue.remove(PlayLiveCheckOption.USER_STATUS)
        } else {
            checkQueue.remove(PlayLiveCheckOption.FREE_VIDEO)
        }
        runNextCheck()
    }

    private fun checkPaidUser() {
        Logger2.instance.info("PlayLiveCheckOption.PAID_USER")
        viewModelScope.launch {
            try {
                val member = flavorRepository.getMember()
                // A null game counts as not playable, so paidUserBlocked becomes true and the
                // chain stops here. If getMember throws, the chain also stops, without changing
                // paidUserBlocked.
                val canPlay = gameLiveData.value?.canPlayMulti(member) == true
                paidUserBlocked.value = !canPlay
                if (canPlay) {
                    checkQueue.remove(PlayLiveCheckOption.PAID_USER)
                    runNextCheck()
                }
            } catch (e: Throwable) {
                Logger2.instance.logError(e)
            }
        }
    }

    private fun checkUserStatus() {
        Logger2.instance.info("PlayLiveCheckOption.USER_STATUS")
        skipUserStatus()
    }

    private fun skipUserStatus() {
        checkQueue.remove(PlayLiveCheckOption.USER_STATUS)
        runNextCheck()
    }

    private fun checkGameStatus() {
        Logger2.instance.info("PlayLiveCheckOption.GAME_STATUS")
        // With no game set, the chain halts at this step.
        val game = gameLiveData.value ?: return
        when (game.gameStatus) {
            // Games that have not started yet make non-premium users wait for a countdown. Premium
            // users skip the wait. A failed premium lookup is treated as non-premium.
            Game.Status.IN_FUTURE,
            Game.Status.IN_FUTURE_ONE_DAY,
            -> {
                viewModelScope.launch {
                    try {
                        val isPremium = userRepository.isPremium()
                        if (!isPremium) {
                            liveStartWaiting.value = true
                            startCountdown()
                        } else {
                            removeGameStatus()
                        }
                    } catch (e: Throwable) {
                        liveStartWaiting.value = true
                        startCountdown()
                    }
                }
            }

            else -> removeGameStatus()
        }
    }

    /**
     * Cancels any earlier timer first, so only one countdown updates countdownText. Missing time
     * fields count as 0. For example, with a live start at 18:00 and startOfLive at 12:00, the
     * window is 6 hours, so the day text shows until 6 hours remain.
     */
    private fun startCountdown() {
        cancelCountdown()
        val game = gameLiveData.value ?: return
        countdownTimer = LiveStartCountdownTimer(
            game = game,
            model = this,
            startWindowMillis = (game.liveStartTimeLong ?: 0L) - (game.startOfLiveDateTimeLong ?: 0L),
            durationMillis = (game.endOfLiveDateTimeLong ?: 0L) - (game.liveStartTimeLong ?: 0L),
            hourText = resources.getString(R.string.hour),
            minuteText = resources.getString(R.string.minute),
            secondText = resources.getString(R.string.second),
            millisInFuture = (game.liveStartTimeLong ?: 0L) - nowInJstMillis(),
        ).also { it.start() }
    }

    /**
     * The timer calls this from onFinish, and it can be called repeatedly.
     */
    fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Internal so the countdown timer can resume the chain after the wait.
     */
    internal fun removeGameStatus() {
        checkQueue.remove(PlayLiveCheckOption.GAME_STATUS)
        runNextCheck()
    }

    private fun checkWifiNetwork() {
        Logger2.instance.info("PlayLiveCheckOption.WIFI_NETWORK")
        viewModelScope.launch {
            try {
                // On first launch the Wi-Fi step passes at once. Otherwise the chain stays at
                // WIFI_NETWORK until onWifiCheckPassed is called. A failure also leaves it
                // waiting.
                if (userRepository.isFirstLaunch()) {
                    onWifiCheckPassed()
                } else {
                    wifiDialogEvent.clear()
                }
            } catch (e: Throwable) {
                Logger2.instance.logError(e)
            }
        }
    }

    /**
     * Public so the chain can be resumed from outside once the Wi-Fi step is settled.
     */
    fun onWifiCheckPassed() {
        checkQueue.remove(PlayLiveCheckOption.WIFI_NETWORK)
        runNextCheck()
    }

    fun currentVersionCode(): Int = userRepository.getVersionCode()

    /**
     * Failures are only logged, so isFirstLaunch may keep its earlier result.
     */
    fun notShowWifiDialogAgain() {
        viewModelScope.launch {
            try {
                userRepository.markFirstLaunch()
            } catch (e: Throwable) {
                Logger2.instance.logError(e)
            }
        }
    }
}
