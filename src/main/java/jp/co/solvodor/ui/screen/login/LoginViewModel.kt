/*
 * Drives the in-app login for two login types. The caller picks a LoginType, then reads loginUrl
 * to get an authorization URL; building it also generates fresh state and nonce values that are
 * kept in this instance. The redirect URI is later passed to handleRedirect, which looks for an
 * error or a code. A usable code goes to performLogin, which exchanges it through the repository
 * with the stored nonce and posts the resulting Member. Failures are sorted by exception type and
 * HTTP status into event LiveData fields, some declared here and some inherited from
 * BaseSubscriptionViewModel, and paymentStatusCode derives a status code from the posted Member.
 */
package jp.co.solvodor.ui.screen.login

import android.net.Uri
import androidx.lifecycle.viewModelScope
import auth.YahooLoginClient
import common.EnvProvider
import payment.PaymentStatus
import common.ServerEnv
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorMapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.api.serverUrl
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.api.AuthRepository
import app.api.SubscriptionApi
import app.api.UserApi

@HiltViewModel
class LoginViewModel @Inject constructor(
    val flavorRepository: UserApi,
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository) {

    /**
     * Chooses the branch taken by every method below; while it is null, loginUrl, handleRedirect
     * and getWebErrorMessage return empty strings and paymentStatusCode returns null.
     */
    var loginType: LoginType? = null

    var isAuthorizing: Boolean = false

    /**
     * Set only by performLogin: true after the Member has been posted, false in the catch block
     * before the error handler runs.
     */
    val loadingLiveData = SingleEventLiveData<Boolean>()
    val codeErrorEvent = SingleEventLiveData<Unit>()

    val refreshEvent = SingleEventLiveData<Unit>()
    val abortEvent = SingleEventLiveData<Unit>()

    val memberLiveData = SingleEventLiveData<Member>()
    val unknownErrorEvent = SingleEventLiveData<Unit>()

    /**
     * state and nonce are regenerated each time loginUrl builds a URL. handleRedirect compares the
     * returned state with state, and performLogin sends nonce to the repository, so both must
     * survive in this same instance from URL building to redirect. memberNo feeds inquiryParams,
     * and pendingCode keeps the last code for retryLogin.
     */
    private var state = ""
    private var nonce = ""
    private var memberNo = ""
    private var pendingCode = ""

    val errorMessageLiveData by lazy { SingleEventLiveData<String>() }

    /** Session error (HTTP 480) ise fırlatılır */
    val sessionErrorEvent by lazy { SingleEventLiveData<Unit>() }

    /**
     * Resolved once, on first use; an environment switch after that is not seen by this instance.
     */
    private val clientId: String by lazy {
        when (EnvProvider.current()) {
            ServerEnv.DEV -> DEV_RYF_CLIENT_ID
            else        -> PROD_RYF_CLIENT_ID
        }
    }

    /**
     * Loads the member number off the main thread when the ViewModel is created. Until that
     * finishes, or if it fails or returns null, memberNo stays empty and inquiryParams sends an
     * empty inquiry-code. Errors are only logged.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val member = flavorRepository.getMember()
                memberNo = member?.memberNo ?: ""
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }
    }

    fun selectLoginType(type: LoginType) {
        loginType = type
    }

    /**
     * Both URL builders call this, so every URL built gets a new 64-character nonce and the
     * previous one is discarded.
     */
    private fun generateToken() {
        nonce = AppUtils.generateRandomStringOfLength(VALUE_STATE_LENGTH)
    }

    /**
     * Generates a new state, then a new nonce, and appends both as query parameters to the HAWKS
     * authorization endpoint resolved through serverUrl. handleRedirect later rejects any redirect
     * whose state differs from the one set here.
     */
    private fun buildAuthorizationUrl(): String {
        state = AppUtils.generateRandomStringOfLength(VALUE_STATE_LENGTH)
        generateToken()
        Logger.debug("nonce = $nonce")
        return serverUrl("https://api.baseball-app.example/v1/team/authorization") + "?state=" + state + "&nonce=" + nonce
    }

    /**
     * Only the nonce is regenerated here; state is left as it is, and the YPREMIUM branch of
     * handleRedirect does not check it. The client is configured with response type code, the
     * environment-specific clientId, the redirect URI that isLoginRedirectUri recognises and the
     * fresh nonce, and c_auth=1 is appended to the URL it builds.
     */
    private fun buildYahooAuthUrl(): String {
        generateToken()
        return YahooLoginClient.getInstance().apply {
            setResponseType("code")
            configure(
                clientId,
                YAHOO_QUERY_RE_URI,
                "44GC44GC54Sh5oOF",
                "touch",
                arrayOf(""),
                arrayOf("openid"),
                nonce,
                "1",
                "3600"
            )
        }.buildAuthorizationUrl() + "&c_auth=1"
    }

    /**
     * A getter with side effects: each read builds a new URL and replaces state and/or nonce, so
     * it should be read once per login attempt. A second read invalidates the state expected by
     * the first URL's redirect. A null or other login type yields an empty string.
     */
    val loginUrl: String
        get() {
            val url = when (loginType) {
                LoginType.HAWKS        -> buildAuthorizationUrl()
                LoginType.YPREMIUM     -> buildYahooAuthUrl()
                else                   -> ""
            }
            Logger.debug(url)
            return url
        }

    /**
     * Only HAWKS sends the inquiry code, taken from the memberNo loaded in init.
     */
    val inquiryParams: Map<String, String>
        get() = if (loginType == LoginType.HAWKS) {
            mapOf("inquiry-code" to memberNo)
        } else mapOf()

    /**
     * Payment status kodları:
     * "1" = NONE / PROCESS / COMPLETED / PAYING, ya da süresi dolmamış CANCELED
     * "2" = süresi dolmuş CANCELED
     * "3" = FAILED
     * "4" = HAWKS
     * "5" = VIP
     */
    val paymentStatusCode: String?
        get() {
            // Returns null until performLogin has posted a Member. Example: YPREMIUM with status
            // CANCELED and isExpired true gives 2, while the same member not expired gives 1.
            // HAWKS gives 4 whatever the member's status.
            val member = memberLiveData.value ?: return null
            return when (loginType) {
                LoginType.HAWKS -> "4"
                LoginType.YPREMIUM -> {
                    val status = member.paymentStatus
                    when {
                        status == PaymentStatus.NONE.type ||
                        status == PaymentStatus.PROCESS.type ||
                        status == PaymentStatus.COMPLETED.type ||
                        status == PaymentStatus.PAYING.type -> "1"
                        status == PaymentStatus.CANCELED.type -> {
                            if (member.isExpired) "2"
                            else "1"
                        }
                        // Ödeme başarısız
                        status == PaymentStatus.FAILED.type -> "3"
                        status == PaymentStatus.VIP.type -> "5"
                        else -> null
                    }
                }
                else -> null
            }
        }

    /**
     * Stores the code first so retryLogin can repeat the call, then runs the exchange in
     * viewModelScope. HAWKS uses loginWithAuthCode and YPREMIUM uses loginWithAuthCodeType, both
     * with the nonce from the last built URL, so that URL must have been built in this instance.
     * The returned Member is posted before loading is cleared.
     */
    private fun performLogin(code: String) {
        pendingCode = code
        viewModelScope.launch {
            try {
                showLoading()
                when (loginType) {
                    LoginType.HAWKS -> {
                        val member = userRepo.loginWithAuthCode(code, nonce).member
                        memberLiveData.value = member
                    }
                    LoginType.YPREMIUM -> {
                        val member = userRepo.loginWithAuthCodeType(code, LoginType.YPREMIUM, nonce).member
                        memberLiveData.value = member
                    }
                    else -> throw Throwable()
                }
                clearLoading()
                loadingLiveData.value = true
            } catch (error: Exception) {
                loadingLiveData.value = false
                when (loginType) {
                    LoginType.HAWKS    -> handleHawksLoginError(error)
                    LoginType.YPREMIUM -> handleYahooLoginError(error)
                    else               -> onError(error)
                }
            }
        }
    }

    /**
     * Network exceptions are checked before any HTTP mapping: a missing host or refused connection
     * raises connectionErrorEvent, and a timeout raises timeoutEvent. Anything else is mapped with
     * ErrorMapper and dispatched on its HTTP code. The order of the when branches matters, because
     * exact codes must match before the ranges do.
     */
    private fun handleHawksLoginError(e: Throwable) {
        clearLoading()
        when {
            e is UnknownHostException   -> connectionErrorEvent.clear()
            e is ConnectException       -> connectionErrorEvent.clear()
            e is SocketTimeoutException -> timeoutEvent.clear()
            else -> {
                val ue = ErrorMapper.toBaseException(e)
                // Example: 429 shows its own message, 418 falls into the 4xx message, and 503
                // raises maintenanceEvent before the 5xx range is tried. A code below 400, such as
                // 302, reaches the else branch, which logs it and stores it in lastErrorCode. A
                // null code is also logged, but null is stored.
                when (val status = ue.httpCode) {
                    null -> {
                        Logger.error(e)
                        lastErrorCode.value = null
                    }
                    426 -> upgradeEvent.clear()
                    403 -> forbiddenEvent.clear()
                    503 -> maintenanceEvent.clear()
                    404 -> notFoundEvent.clear()
                    401 -> handlePostV1Refresh403()
                    429 -> {
                        errorMessageLiveData.value = resources.getString(R.string.hawks_login_error_429)
                    }
                    in 400..499 -> {
                        errorMessageLiveData.value = resources.getString(R.string.hawks_login_error_4xx)
                    }
                    in 500..Int.MAX_VALUE -> {
                        errorMessageLiveData.value = resources.getString(R.string.hawks_login_error_5xx)
                    }
                    else -> {
                        Logger.error(e)
                        lastErrorCode.value = status
                    }
                }
            }
        }
    }

    /**
     * Same routing as handleHawksLoginError, with two differences: 480 raises sessionErrorEvent,
     * and 429 has no branch of its own, so it gets the generic 4xx message.
     */
    private fun handleYahooLoginError(e: Throwable) {
        clearLoading()
        when {
            e is UnknownHostException   -> connectionErrorEvent.clear()
            e is ConnectException       -> connectionErrorEvent.clear()
            e is SocketTimeoutException -> timeoutEvent.clear()
            else -> {
                val ue = ErrorMapper.toBaseException(e)
                when (val status = ue.httpCode) {
                    null -> {
                        Logger.error(e)
                        lastErrorCode.value = null
                    }
                    426 -> upgradeEvent.clear()
                    403 -> forbiddenEvent.clear()
                    503 -> maintenanceEvent.clear()
                    404 -> notFoundEvent.clear()
                    401 -> handlePostV1Refresh403()
                    480 -> sessionErrorEvent.clear()
                    in 400..499 -> {
                        errorMessageLiveData.value = resources.getString(R.string.yahoo_login_error_4xx)
                    }
                    in 500..Int.MAX_VALUE -> {
                        errorMessageLiveData.value = resources.getString(R.string.yahoo_login_error_5xx)
                    }
                    else -> {
                        Logger.error(e)
                        lastErrorCode.value = status
                    }
                }
            }
        }
    }

    /**
     * Repeats the exchange with the last code performLogin stored, which is empty until the first
     * call. The nonce used is whatever the latest URL build left.
     */
    fun retryLogin() {
        performLogin(pendingCode)
    }

    /**
     * Maps a web view HTTP status to a message for HAWKS only; any other status or login type
     * gives an empty string, meaning no message.
     */
    fun getWebErrorMessage(statusCode: Int?): String = when (loginType) {
        LoginType.HAWKS -> when (statusCode) {
            400 -> resources.getString(R.string.web_hawks_login_error_400)
            401 -> resources.getString(R.string.web_hawks_login_error_401)
            500 -> resources.getString(R.string.web_hawks_login_error_500)
            else -> ""
        }
        else -> ""
    }

    /**
     * Returns a message to show, or an empty string when an event was raised or a login was
     * started instead. For HAWKS, an error query parameter wins over any code. server_error maps
     * to the 500 message and invalid_client to the 401 message. access_denied raises abortEvent
     * when the description is one of the two abort texts, and gives the 400 message otherwise. The
     * four request-shape errors give the 400 message, and unknown error values give an empty
     * string.
     */
    fun handleRedirect(url: Uri): String = when (loginType) {
        LoginType.HAWKS -> {
            val error = url.getQueryParameter(AUTHRIZEE_INVALID_KEY)
            when {
                !error.isNullOrBlank() -> {
                    when (error) {
                        AUTHRIZEE_SERVER_ERROR_KEY  -> resources.getString(R.string.web_hawks_login_error_500)
                        AUTHRIZEE_INVALID_CLIENT_KEY -> resources.getString(R.string.web_hawks_login_error_401)
                        AUTHRIZEE_ACCES_DENIED_KEY  -> {
                            val description = url.getQueryParameter(AUTHRIZEE_INVALID_DESCRIPTION_KEY)
                            if (description == "user aborted login" || description == "user aborted concent") {
                                abortEvent.clear()
                                ""
                            } else {
                                resources.getString(R.string.web_hawks_login_error_400)
                            }
                        }
                        AUTHRIZEE_INVALID_SCOPE_KEY,
                        AUTHRIZEE_INVALID_REDIRECT_URI_KEY,
                        AUTHRIZEE_UNSUPPORTED_RESPONSE_TYPE_KEY,
                        AUTHRIZEE_INVALID_REQUEST_KEY -> {
                            resources.getString(R.string.web_hawks_login_error_400)
                        }
                        else -> ""
                    }
                }
                else -> {
                    // Without an error, the code is used only if it is present and the returned
                    // state equals the state from the last buildAuthorizationUrl. An empty stored
                    // state means no URL was built here, so the redirect is refused with
                    // codeErrorEvent.
                    val authCode = url.getQueryParameter(HAWKS_AUTHRIZATION_KEY)
                    val returnedState = url.getQueryParameter(HAWKS_STATE_KEY)
                    if (authCode.isNullOrBlank() || state.isEmpty() || returnedState != state) codeErrorEvent.clear()
                    else performLogin(authCode)
                    ""
                }
            }
        }
        // This branch checks only that a code is present.
        LoginType.YPREMIUM -> {
            val authCode = url.getQueryParameter(YAHOO_AUTHRIZATION_KEY)
            if (authCode.isNullOrBlank()) codeErrorEvent.clear()
            else performLogin(authCode)
            ""
        }
        else -> ""
    }

    /**
     * A plain prefix test of the whole URI string against both redirect URIs, whatever loginType
     * is.
     */
    fun isLoginRedirectUri(uri: Uri): Boolean = when {
        uri.toString().startsWith(YAHOO_QUERY_RE_URI) -> true
        uri.toString().startsWith(HAWKS_OAUTH2_RE_URI) -> true
        else -> false
    }

    companion object {
        private const val DEV_RYF_CLIENT_ID =
            "dj00aiZpPTRSV0tLemdxdjN4YSZzPWNvbnN1bWVyc2VjcmV0Jng9ZGE-"
        private const val PROD_RYF_CLIENT_ID =
            "dj00aiZpPWV1cmpQMVZ4ZlJYNCZzPWNvbnN1bWVyc2VjcmV0Jng9NGY-"
        /**
         * Length used for both the state and the nonce strings.
         */
        private const val VALUE_STATE_LENGTH = 64

        private const val HAWKS_OAUTH2_RE_URI = "example.baseball.api:/oauth2redirect/tv-provider"
        private const val YAHOO_QUERY_RE_URI  = "yj-placeholder://auth"

        private const val HAWKS_AUTHRIZATION_KEY = "code"
        private const val HAWKS_STATE_KEY        = "state"
        private const val YAHOO_AUTHRIZATION_KEY = "code"

        /**
         * Query parameter names and values read from the authorization redirect; the values after
         * the first two are the error codes handleRedirect matches.
         */
        private const val AUTHRIZEE_INVALID_KEY                   = "error"
        private const val AUTHRIZEE_INVALID_DESCRIPTION_KEY       = "error_description"
        private const val AUTHRIZEE_INVALID_REQUEST_KEY           = "invalid_request"
        private const val AUTHRIZEE_UNSUPPORTED_RESPONSE_TYPE_KEY = "unsupported_response_type"
        private const val AUTHRIZEE_INVALID_SCOPE_KEY             = "invalid_scope"
        private const val AUTHRIZEE_INVALID_REDIRECT_URI_KEY      = "invalid_redirect_uri"
        private const val AUTHRIZEE_ACCES_DENIED_KEY              = "access_denied"
        private const val AUTHRIZEE_SERVER_ERROR_KEY              = "server_error"
        private const val AUTHRIZEE_INVALID_CLIENT_KEY            = "invalid_client"
    }
}
