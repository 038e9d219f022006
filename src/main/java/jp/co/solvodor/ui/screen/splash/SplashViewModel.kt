/*
 * Turns a deep link URL or a notification into one DeepLinkObject posted on deepLinkLiveData for
 * the splash screen to observe. Game and video links are first looked up through the live and
 * video APIs, while schedule and home links are posted straight away. A missing content id, or any
 * error thrown by a lookup, falls back to a TYPE_HOME object, so the observer still gets a value
 * to navigate on.
 */
package jp.co.solvodor.ui.screen.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.LiveApi
import app.api.VideoApi
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2 as Logger
import javax.inject.Inject
import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.data.model.DeepLinkType
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import player.ViewMode

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val videoRepository: VideoApi,
    private val liveRepository: LiveApi,
    private val userRepository: AuthRepository,
) : BaseViewModel() {


    /**
     * Written with .value, which needs the main thread. The coroutines launched in viewModelScope
     * run on the main dispatcher, so their writes qualify.
     */
    val deepLinkLiveData = MutableLiveData<DeepLinkObject>()

    private fun checkDeepLinkGame(contentId: String?, videoPosition: Int?, fromNotification: Boolean = false) {
        // A null or empty id skips the request and posts home at once.
        if (contentId.isNullOrEmpty()) {
            deepLinkLiveData.value = DeepLinkObject(
                type = DeepLinkType.TYPE_HOME,
            )
            return
        }
        viewModelScope.launch {
            try {
                val liveResponse = liveRepository.getLiveById(contentId)
                // Posts the fetched game together with the id, the requested video position as
                // extra, and whether a notification started it.
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_CONTENT,
                    content = contentId,
                    extra = videoPosition,
                    game = liveResponse.game,
                    isFromNotification = fromNotification,
                )
            } catch (e: Throwable) {
                Logger.logError(e)
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_HOME,
                )
            }
        }
    }

    /**
     * Unlike the game path, the id is not checked for emptiness before the request.
     */
    private fun checkDeepLinkVideo(videoId: String, fromNotification: Boolean = false) {
        viewModelScope.launch {
            try {
                val videoResponse = videoRepository.getVideoById(videoId)
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_VIDEO,
                    content = videoId,
                    video = videoResponse.video,
                    isFromNotification = fromNotification,
                )
            } catch (e: Throwable) {
                Logger.logError(e)
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_HOME,
                )
            }
        }
    }

    fun checkDeepLink(url: String) {
        Logger.log("checkDeepLink $url")
        // Content and video callbacks go through network lookups with fromNotification left false.
        // The schedule callback passes its value on as dateSchedule.
        handleDeepLinkFromUrl(
            url = url,
            onOpenContent = { gameId, position ->
                checkDeepLinkGame(gameId, position)
            },
            onOpenVideo = {
                checkDeepLinkVideo(it)
            },
            onOpenSchedule = {
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_SCHEDULE,
                    dateSchedule = it,
                )
            },
            onOpenHome = {
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_HOME,
                )
            },
        )
    }

    fun handleNotificationObject(notificationObj: DeepLinkObject) {
        Logger.log("checkNotificationObject $notificationObj")
        // Only content and video types with a content id lead to a lookup. Every other case posts
        // home.
        when (notificationObj.type) {
            DeepLinkType.TYPE_CONTENT -> {
                notificationObj.content?.let {
                    // Apart from content, the notification's fields are not read here, and
                    // ViewMode.NORMAL.position is passed as the video position.
                    checkDeepLinkGame(it, ViewMode.NORMAL.position, fromNotification = true)
                } ?: kotlin.run {
                    deepLinkLiveData.value = DeepLinkObject(
                        type = DeepLinkType.TYPE_HOME,
                    )
                }

            }
            DeepLinkType.TYPE_VIDEO -> {
                notificationObj.content?.let {
                    checkDeepLinkVideo(it, fromNotification = true)
                } ?: kotlin.run {
                    deepLinkLiveData.value = DeepLinkObject(
                        type = DeepLinkType.TYPE_HOME,
                    )
                }
            }
            else -> {
                deepLinkLiveData.value = DeepLinkObject(
                    type = DeepLinkType.TYPE_HOME,
                )
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        // Returns needsTermsAgreement from the auth repository. SplashFragment opens terms of
        // service when this is true.
        return userRepository.needsTermsAgreement()
    }
}
