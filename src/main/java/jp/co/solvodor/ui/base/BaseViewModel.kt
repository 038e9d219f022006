/*
 * Gives screen view models shared loading state, one-shot UI events and handling of failed calls.
 * Failures reach onError or, for user status checks, one of three handlers chosen by member type,
 * which turn network exceptions and HTTP codes mapped by ErrorMapper into events or a login popup.
 * Code 401 leads to handlePostV1Refresh403, which reads the member type and re-fetches init data
 * through reInitAndShowLoginPopup or reInit before posting loginErrorEvent or touching
 * reInitEvent. Work runs in viewModelScope, so it ends when the view model is cleared, and the
 * three injected fields must be set before any method uses them.
 */
package jp.co.solvodor.ui.base

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorMapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import jp.co.solvodor.data.model.AdjustEventItem
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.adjustHtvSub
import jp.co.solvodor.data.model.adjustIsLoggedIn
import jp.co.solvodor.data.model.adjustSbid
import jp.co.solvodor.data.model.adjustStatusOption
import jp.co.solvodor.data.model.adjustStatusPlan
import jp.co.solvodor.data.model.adjustUserStatus
import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.AdjustTracker
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.api.AuthRepository
import app.api.UserApi

open class BaseViewModel : ViewModel() {

    /**
     * Set by injection after construction, as are the two fields below; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepo: AuthRepository

    @Inject
    lateinit var flavorRepo: UserApi

    @Inject
    lateinit var resources: Resources

    open fun onScreenShown() {}

    /**
     * Copied into each analytics event built by sendLogAdjust, so set it before logging from a
     * screen.
     */
    var screenName: String? = null

    /**
     * Starts false; showLoading and clearLoading are the only writers in this class, and every
     * error path through onError resets it to false.
     */
    val loading by lazy { MutableLiveData(false) }


    val stringEvent by lazy { SingleEventLiveData<String>() }

    val pairEvent by lazy { SingleEventLiveData<Pair<String, String>>() }

    val connectionErrorEvent by lazy { SingleEventLiveData<Unit>() }

    val timeoutEvent by lazy { SingleEventLiveData<Unit>() }

    val upgradeEvent by lazy { SingleEventLiveData<Unit>() }

    val maintenanceEvent by lazy { SingleEventLiveData<Unit>() }

    val forbiddenEvent by lazy { SingleEventLiveData<Unit>() }

    /**
     * Created eagerly, unlike the lazy events, and written by onError only for codes it has no
     * dedicated event for.
     */
    val lastErrorCode = SingleEventLiveData<Int?>()

    val notFoundEvent by lazy { SingleEventLiveData<Unit>() }

    val sessionExpiredEvent by lazy { SingleEventLiveData<Unit>() }

    val loginErrorEvent by lazy { SingleEventLiveData<Pair<Member.Type?, String>>() }

    val reInitEvent by lazy { SingleEventLiveData<Unit>() }

    val yahooLinkEvent by lazy { SingleEventLiveData<Unit>() }

    protected fun getUserStatus(
        flavorRepository: UserApi,
        screen: String,
        refresh: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // Runs in viewModelScope, so a pending status call is dropped if the view model is cleared
        // before it returns.
        viewModelScope.launch {
            try {
                flavorRepository.getUserStatus(screen, refresh)
            } catch (throwable: Throwable) {
                // Only failed calls reach here; the member is read after the failure so the
                // matching handler can be picked by member type.
                val e = ErrorMapper.map(throwable)
                val member = flavorRepository.getMember()
                val type = member?.type
                // A null member or any type other than the three listed gets no handling at all.
                when (type) {
                    Member.Type.HAWKS -> handleHawksError(e, type)
                    Member.Type.PREMIUM -> handlePremiumError(e, type)
                    Member.Type.GOOGLE_PAID -> handleGoogleError(e, type)
                    else -> {}
                }
            } finally {
                // Runs on success and on failure alike, so callers can end their own waiting state
                // here.
                callback?.invoke()
            }
        }
    }

    /**
     * Cho YahooID
     * NOTE: case 470, 481, 4xx => show popup
     *       case 480 => yahooLinkEvent
     * */
    private fun handlePremiumError(
        e: BaseException,
        type: Member.Type?
    ) {
        // Does nothing unless the member is PREMIUM, even though the caller already checked the
        // type.
        when (type) {
            Member.Type.PREMIUM -> {
                // Branches are tried top to bottom, so 401, 480, 481, 470 and 429 win over the
                // 400..499 range; for example 481 shows its own message, 429 is ignored, and 404
                // falls to the generic 4xx message.
                when (e.httpCode) {
                    401 -> {
                        handlePostV1Refresh403()
                    }

                    480 -> yahooLinkEvent.clear()

                    //NOTE: case 481 => show popup
                    481 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.PREMIUM,
                            resources.getString(R.string.yahoo_user_status_error_481)
                        )
                    }

                    //NOTE: case 470 => show popup
                    470 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.PREMIUM,
                            resources.getString(R.string.yahoo_user_status_error_470)
                        )
                    }

                    // Empty on purpose so 429 is not caught by the 400..499 branch below.
                    429 -> {}

                    in 400..499 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.PREMIUM,
                            resources.getString(R.string.yahoo_user_status_error_4xx)
                        )
                    }

                    503 -> {
                        maintenanceEvent.clear()
                    }

                    else -> {
                        e.httpCode
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Cho HawksID
     * NOTE: case 410, 470 => show popup
     * */
    private fun handleHawksError(
        e: BaseException,
        type: Member.Type?
    ) {
        // Same ordering rule as the PREMIUM handler: 401, 410, 470, 503 and 429 are checked before
        // the 400..499 range, so 429 is ignored and, say, 404 gets the generic HAWKS 4xx message.
        when (type) {
            Member.Type.HAWKS -> {
                when (e.httpCode) {
                    401 -> {
                        handlePostV1Refresh403()
                    }

                    410 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.HAWKS,
                            resources.getString(R.string.hawks_user_status_error_410)
                        )
                    }

                    470 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.HAWKS,
                            resources.getString(R.string.hawks_user_status_error_470)
                        )
                    }

                    503 -> {
                        maintenanceEvent.clear()
                    }

                    429 -> {}

                    in 400..499 -> {
                        reInitAndShowLoginPopup(
                            Member.Type.HAWKS,
                            resources.getString(R.string.hawks_user_status_error_4xx)
                        )
                    }

                    else -> {
                        e.httpCode
                    }
                }
            }

            else -> {}
        }
    }

    private fun handleGoogleError(
        e: BaseException,
        type: Member.Type?
    ) {
        when (type) {
            Member.Type.GOOGLE_PAID -> {
                // Unlike the other two handlers there is no 4xx range here, so codes other than
                // 401, 503, 426 and 500 are ignored.
                when (e.httpCode) {
                    401 -> {
                        handlePostV1Refresh403()
                    }

                    503 -> {
                        maintenanceEvent.clear()
                    }

                    426 -> {
                        upgradeEvent.clear()
                    }

                    500 -> {
                        // The first element of the pair is empty and only the message text is
                        // filled in.
                        pairEvent.value =
                            "" to resources.getString(R.string.api_error_500)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }


    fun sendLogAdjust(
        category: String,
        action: String,
        label: String? = null,
        value: String? = null,
        extra1: String? = null,
        extra2: String? = null,
        extra3: String? = null,
        callback: (() -> Unit)? = null
    ) {
        // Any failure while reading the member, the token or sending the event is logged and
        // swallowed, so logging never surfaces as an error to the screen.
        viewModelScope.launch {
            try {
                val member = flavorRepo.getMember()
                // The member may be null, as the safe calls below show; the adjust extension
                // properties are read off that possibly null value.
                val isLoggedIn = member.adjustIsLoggedIn
                val accessToken = userRepo.getAccessToken()
                // The user id and the "1"/"0" flag both follow the same logged-in check, so a
                // logged-out user sends a null id and "0".
                val userId = if (isLoggedIn) member?.sub else null
                val isGoogleLogin = if (isLoggedIn) "1" else "0"
                val eventItem = AdjustEventItem(
                    category,
                    action,
                    label,
                    value,
                    extra1,
                    extra2,
                    extra3,
                    screenName,
                    userId,
                    isGoogleLogin,
                    accessToken,
                    statusPlan = member.adjustStatusPlan,
                    statusOption = member.adjustStatusOption,
                    sbid = member.adjustSbid,
                    htvSub = member.adjustHtvSub,
                    inquiryNumber = member?.memberNo,
                    userStatus = member.adjustUserStatus,
                    googleSub = member?.googleId,
                    bblId = member?.userId
                )
                AdjustTracker.trackAdjustEvent(eventItem)
            } catch (th: Throwable) {
                Logger.error(th)
            }

            // Invoked after both success and a logged failure, so the callback always runs once
            // the launch reaches here.
            callback?.invoke()
        }
    }

    fun resetUser() {
        userRepo.clearUserData()
    }

    fun clearUser() {
        userRepo.clearCache()
    }

    /**
     * The count is stored through setVersionCode and read back by shouldShowRating through
     * getVersionCode.
     */
    fun setLaunchCount(value: Int) {
        Logger.debug("setLaunchCountApp = $value")
        userRepo.setVersionCode(value)
    }

    fun setPushEnabled(enabled: Boolean) {
        userRepo.setNotificationEnabled(enabled)
    }

    fun showLoading() {
        loading.value = true
    }

    fun clearLoading() {
        loading.value = false
    }

    open fun isLoggedIn(): Boolean {
        return userRepo.isLoggedIn()
    }

    fun shouldShowRating(): Boolean {
        val launchCount = userRepo.getVersionCode()
        Logger.debug("launchCount $launchCount")
        // With the threshold of 2, a stored count of 2 and a logged-in user gives true, while a
        // count of 1 gives false whatever the login state.
        return launchCount >= getLaunchThreshold() && isLoggedIn()
    }

    fun checkUpdateVersion() {
        viewModelScope.launch {
            try {
                // Only a false result calls clear on upgradeEvent; a thrown error is logged and
                // changes no event.
                val isSubscribed = userRepo.checkSubscribed()
                if (!isSubscribed) {
                    upgradeEvent.clear()
                }
            } catch (th: Throwable) {
                Logger.error(th)
            }
        }
    }

    private fun getLaunchThreshold(): Int {
        return 2
    }

    open fun onError(throwable: Throwable) {
        // Loading is reset first so every error path below leaves the spinner off.
        clearLoading()
        // Network exceptions are matched by type before mapping, so they never reach the HTTP code
        // branches below.
        when (throwable) {
            is UnknownHostException -> {
                connectionErrorEvent.clear()
            }

            is ConnectException -> {
                connectionErrorEvent.clear()
            }

            is SocketTimeoutException -> {
                timeoutEvent.clear()
            }

            else -> {
                val e = ErrorMapper.map(throwable)
                Logger.debug("onError code = ${e.httpCode}")
                when (e.httpCode) {
                    426 -> {
                        upgradeEvent.clear()
                    }
                    403 -> {
                        forbiddenEvent.clear()
                    }
                    503 -> {
                        maintenanceEvent.clear()
                    }
                    404 -> {
                        notFoundEvent.clear()
                    }
                    // 401 is passed on to the member-type-based login handling instead of a plain
                    // event.
                    401 -> {
                        handlePostV1Refresh403()
                    }
                    else -> {
                        Logger.error(throwable)
                        // Any code without its own branch is both logged and exposed through
                        // lastErrorCode.
                        lastErrorCode.value = e.httpCode
                    }
                }
            }
        }
    }

    fun reInit() {
        Logger.info("reInit")
        viewModelScope.launch {
            try {
                // Loading stays on until fetchInit succeeds; on failure onError turns it off
                // instead.
                showLoading()
                userRepo.fetchInit()
                // Reached only after fetchInit returns without throwing.
                reInitEvent.clear()
                clearLoading()
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    protected fun handlePostV1Refresh403() {
        viewModelScope.launch {
            try {
                val member = flavorRepo.getMember()
                val type = member?.type
                // Picks the login popup message from the member type; a null member or any type
                // not listed falls back to reInit without a popup.
                when (type) {
                    Member.Type.PREMIUM -> {
                        reInitAndShowLoginPopup(
                            Member.Type.PREMIUM,
                            resources.getString(R.string.refresh_yahoo_error_4xx)
                        )
                    }

                    Member.Type.HAWKS -> {
                        reInitAndShowLoginPopup(
                            Member.Type.HAWKS,
                            resources.getString(R.string.refresh_hawks_error_4xx)
                        )
                    }

                    // Both Google types share one message, and the actual type is passed on so the
                    // popup knows which login to offer.
                    Member.Type.GOOGLE_FREE, Member.Type.GOOGLE_PAID -> {
                        reInitAndShowLoginPopup(
                            type,
                            resources.getString(R.string.refresh_google_error_4xx)
                        )
                    }

                    else -> {
                        reInit()
                    }
                }
            } catch (th: Throwable) {
                onError(th)
            }
        }
    }

    private fun reInitAndShowLoginPopup(type: Member.Type?, message: String) {
        // Launches its own coroutine, so a failure of fetchInit is handled here by onError rather
        // than by the caller's catch.
        viewModelScope.launch {
            try {
                showLoading()
                userRepo.fetchInit()
                // Set only after init data has been fetched again, so the popup is never shown
                // when fetchInit throws.
                loginErrorEvent.value = type to message
                clearLoading()
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    fun getMinVersionCode() = 1200
}
