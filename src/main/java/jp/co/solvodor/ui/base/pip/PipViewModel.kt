/*
 * Shares picture-in-picture playback state between the player and its window controls through
 * one-shot events. The trigger methods fire seek, replay, close, unmute and fullscreen-exit
 * events, and the last two fire only when the matching state is true. setPlaybackState, setMuted,
 * setFullscreen and refreshActions each emit the current playback state on stateChangeEvent, while
 * setPlaying emits on playbackStateEvent instead. The class also tracks interaction time for an
 * idle timeout, whether the controls are enabled and a pipMode flag, and it sends control log
 * events.
 */
package jp.co.solvodor.ui.base.pip

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData

@HiltViewModel
class PipViewModel @Inject constructor() : BaseViewModel() {
    enum class PlaybackState { PLAYING, PAUSE }

    private val closeEvent = SingleEventLiveData<Unit>()
    fun triggerClose() { closeEvent.trigger() }
    fun getCloseEvent(): SingleEventLiveData<Unit> = closeEvent

    private val unmuteEvent = SingleEventLiveData<Unit>()
    /**
     * Null until setMuted is first called, so the first call always emits and triggerUnmute does
     * nothing before it.
     */
    private var isMuted: Boolean? = null
    fun triggerUnmute() { // 取消靜音
        // Fires only while muted, so an unmute request on an unmuted or unknown state is dropped.
        if (isMuted == true) unmuteEvent.trigger()
    }
    fun setMuted(muted: Boolean) {
        if (isMuted != muted) {
            isMuted = muted
            // The event carries playbackState, not the new mute value, so observers get only a
            // signal to rebuild from the current state.
            stateChangeEvent.value = playbackState
        }
    }
    fun isMuted() = isMuted == true
    fun getUnmuteEvent(): SingleEventLiveData<Unit> = unmuteEvent

    private val seekBackEvent = SingleEventLiveData<Unit>()

    private val seekForwardEvent = SingleEventLiveData<Unit>()

    fun triggerSeekBack() {
        seekBackEvent.trigger()
    }
    fun triggerSeekForward() {
        seekForwardEvent.trigger()
    }
    fun getSeekBackEvent(): SingleEventLiveData<Unit> = seekBackEvent
    fun getSeekForwardEvent(): SingleEventLiveData<Unit> = seekForwardEvent

    private val fullscreenExitEvent = SingleEventLiveData<Unit>()
    /**
     * Null until setFullscreen is first called, so the first call always emits and
     * triggerExitFullscreen does nothing before it.
     */
    private var isFullscreen: Boolean? = null
    fun setFullscreen(fullscreen: Boolean) {
        if (isFullscreen != fullscreen) {
            isFullscreen = fullscreen
            stateChangeEvent.value = playbackState
        }
    }
    fun triggerExitFullscreen() {
        if (isFullscreen == true) fullscreenExitEvent.trigger()
    }
    fun isFullscreen() = isFullscreen == true
    fun getFullscreenExitEvent(): SingleEventLiveData<Unit> = fullscreenExitEvent

    // 播放/暫停事件
    private val playbackStateEvent = SingleEventLiveData<PlaybackState>()
    private var playbackState: PlaybackState = PlaybackState.PAUSE
    fun setPlaybackState(isPlaying: Boolean) {
        // Updates the same playbackState as setPlaying but signals stateChangeEvent rather than
        // playbackStateEvent.
        playbackState = when { isPlaying -> PlaybackState.PLAYING; else -> PlaybackState.PAUSE }
        stateChangeEvent.value = playbackState
    }
    fun setPlaying(isPlaying: Boolean) {
        // Does not emit stateChangeEvent, so the window's actions are rebuilt only by a later
        // state change or by refreshActions.
        playbackState = when { isPlaying -> PlaybackState.PLAYING; else -> PlaybackState.PAUSE }
        playbackStateEvent.value = playbackState
    }
    fun getPlaybackStateEvent(): SingleEventLiveData<PlaybackState> = playbackStateEvent

    // 状态变化事件（播放、静音或全屏状态变化时发出当前播放状态）
    private val stateChangeEvent = SingleEventLiveData<PlaybackState>()
    fun getStateChangeEvent(): SingleEventLiveData<PlaybackState> = stateChangeEvent
    // The picture-in-picture window's actions are built again from the current state.
    fun refreshActions() { stateChangeEvent.value = playbackState }

    // 重播事件
    private val replayEvent = SingleEventLiveData<Unit>()
    fun triggerReplay() { replayEvent.trigger() }
    fun getReplayEvent(): SingleEventLiveData<Unit> = replayEvent

    // 距上次操作超过 10 秒即视为逾时
    private var lastInteractionTime: Long = 0L
    private var lastSeekTime: Long = 0L
    fun recordInteractionTime() { lastInteractionTime = System.currentTimeMillis() }
    fun recordSeekTime() { lastSeekTime = System.currentTimeMillis() }
    /**
     * Times out once 10 seconds pass: a last interaction at 1000 and a current time of 12000 gives
     * 11000 ≥ 10000. Before any recordInteractionTime call, the value is 0 and the check is true.
     */
    fun isIdleTimeout(): Boolean = System.currentTimeMillis() - lastInteractionTime >= 10_000L

    // 是否可控制
    private var controlsEnabled: Boolean = true
    fun setControlsEnabled(enabled: Boolean) { controlsEnabled = enabled }
    fun isControlsEnabled(): Boolean = controlsEnabled

    private var inBackground: Boolean = false
    fun setInBackground(inBackground: Boolean) { this.inBackground = inBackground }

    private val pipMode = MutableLiveData(false)
    fun  getPipMode(): MutableLiveData<Boolean> = pipMode

    // 发送 controll_pinp 事件
    fun sendControlEvent(controlType: String?, controlAction: String?, controlDetail: String?) {
        // Passes the three control fields to the inherited sendLogAdjust with the event name
        // controll_pinp and fixed values for the other arguments.
        sendLogAdjust("jt0m87","controll_pinp",controlType,controlAction,null,controlDetail,"Android")
    }
}
