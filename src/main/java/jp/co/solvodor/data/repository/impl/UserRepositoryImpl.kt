/*
 * Implements AuthRepository on top of two remote APIs and a PrefHelper store that holds the cached
 * InitResponse and the session flags. Network-backed methods switch to Dispatchers.IO and call
 * BaseballApi or GooglePlayApi with the stored access token. They then write the result back into
 * prefs, so later reads such as getInitResponse and fetchAccessToken see the new tokens. All login
 * paths store their result through storeLoginResponse, which keeps the previously stored device.
 * fetchInit gets a Firebase push token before calling initApp, and many plain getters and setters
 * just forward to prefs.
 */
package jp.co.solvodor.data.repository.impl

import app.api.AuthRepository
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger2 as Logger
import javax.inject.Inject
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.api.GooglePlayApi
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.LoginResponse
import jp.co.solvodor.data.remote.response.LogoutResponse
import jp.co.solvodor.data.remote.response.PreviewAuthResponse
import jp.co.solvodor.utils.nowInJstMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import prefs.PrefHelper

class UserRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
    private val apiSubscriptionService: GooglePlayApi,
    private val prefs: PrefHelper
) : AuthRepository {
    /**
     * Stores the login result only when member is non-null and canLogin() returns true; otherwise
     * prefs are left untouched. The device is carried over from the current InitResponse because
     * the new one is built only from login fields and would otherwise lose it. Test mode is
     * switched off only after a successful store.
     */
    private fun storeLoginResponse(response: LoginResponse) {
        if (response.member?.canLogin() == true) {
            val current = prefs.getInitResponse()
            prefs.setInitResponse(
                InitResponse(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    paymentToken = response.paymentToken,
                    paymentStatus = response.paymentStatus,
                    viewExpireAt = response.viewExpireAt,
                    member = response.member,
                    device = current?.device
                )
            )
            prefs.setTestMode(false)
        }
    }

    /**
     * Blanks the per-session values to empty strings and a zero timestamp. It runs after logout
     * and also after fetchInit, so a fresh init drops these values too.
     */
    private fun resetSessionPrefs() {
        prefs.setTestMode(false)
        prefs.setUserId("")
        prefs.setRefreshToken("")
        prefs.setLastIdToken("")
        prefs.setLoginTimestamp(0)
    }

    /**
     * Resets the stored version code to 0, whereas clearUserData increments the same value.
     */
    override fun clearCache() {
        prefs.setVersionCode(0)
    }

    override suspend fun loginWithIdToken(idToken: String): LoginResponse {
        return withContext(Dispatchers.IO) {
            val res = apiSubscriptionService.loginWithGoogle(idToken, prefs.getAccessToken())
            // Copies the payment fields onto member so the member saved in InitResponse matches
            // the top-level fields. If member is null these assignments do nothing, and
            // storeLoginResponse also skips storing.
            res.member?.paymentToken = res.paymentToken
            res.member?.paymentStatus = res.paymentStatus
            res.member?.viewExpireAt = res.viewExpireAt
            storeLoginResponse(res)
            res
        }
    }

    override suspend fun logout(): LogoutResponse {
        return withContext(Dispatchers.IO) {
            val res = apiService.logout(prefs.getAccessToken())
            val cur = prefs.getInitResponse()
            // The logout response replaces the stored InitResponse. Payment fields are not passed,
            // so they take InitResponse's declared defaults, while device is kept from the
            // previous value.
            prefs.setInitResponse(
                InitResponse(
                    accessToken = res.accessToken,
                    refreshToken = res.refreshToken,
                    member = res.member,
                    device = cur?.device
                )
            )
            resetSessionPrefs()
            res
        }
    }

    override fun clearUserData() {
        // Counts up instead of resetting; for example, a stored 3 becomes 4, and each further call
        // adds one more.
        prefs.setVersionCode(prefs.getVersionCode() + 1)
    }

    suspend fun previewAuth(): PreviewAuthResponse? {
        return withContext(Dispatchers.IO) {
            val memberNo = prefs.getInitResponse()?.member?.memberNo
            // Without a non-blank member number no request is made and null is returned, which
            // switchTestMode treats as not allowed.
            if (memberNo.isNullOrBlank()) return@withContext null
            apiService.requestPreviewAuth(memberNo)
        }
    }

    /**
     * Turns the Firebase Task callback into a suspend call. A successful task resumes with its
     * token, or an empty string if the result is null. A failure cancels the continuation with the
     * exception as cause, which reaches callers such as fetchInit.
     */
    suspend fun fetchFirebaseToken(): String =
        suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger.log("Token firebase:${task.result}")
                        cont.resume(task.result ?: "", null)
                    }
                }
                .addOnFailureListener { cont.cancel(it) }
        }

    override fun isLoggedIn() = prefs.isLoggedIn()
    override fun clearPreferences() = prefs.clearPreferences()
    override fun setAgreed(agreed: Boolean) = prefs.setAgreed(agreed)
    override fun markFirstLaunch() = prefs.markFirstLaunch()
    override fun getAccessToken() = prefs.getAccessToken()
    override fun getVersionCode() = prefs.getVersionCode()
    override fun isTestMode() = prefs.isTestMode()
    override fun isPremium() = prefs.isPremium()
    override fun getInitResponse() = prefs.getInitResponse()

    override suspend fun checkSubscribed(): Boolean {
        return withContext(Dispatchers.IO) {
            val res = apiService.checkVersion()
            // Returns true only when the checkVersion status is exactly the string OK; any other
            // status, including a different letter case, gives false.
            return@withContext res.status == "OK"
        }
    }

    override fun setNotificationEnabled(enabled: Boolean) =
        prefs.setNotificationEnabled(enabled)

    override fun isFirstLaunch() = prefs.isFirstLaunch()
    override fun setVersionCode(value: Int) = prefs.setVersionCode(value)
    override fun needsTermsAgreement() = prefs.needsTermsAgreement()

    override suspend fun loginWithAuthCode(code: String, linkToken: String): LoginResponse {
        return withContext(Dispatchers.IO) {
            // Unlike the Google and carrier logins, this path does not copy payment fields onto
            // member before storing.
            val res = apiService.loginHawks(code, prefs.getAccessToken(), linkToken)
            storeLoginResponse(res)
            res
        }
    }

    override fun resetState() {
        // Rebuilds the stored InitResponse with member's expiredAccessToken as its access token.
        // It falls back to the literal "123" when there is no cached response, no member, or no
        // expiredAccessToken; every other field is copied unchanged.
        val cur = prefs.getInitResponse()
        prefs.setInitResponse(
            InitResponse(
                accessToken = cur?.member?.expiredAccessToken ?: "123",
                refreshToken = cur?.refreshToken,
                paymentToken = cur?.paymentToken,
                paymentStatus = cur?.paymentStatus,
                viewExpireAt = cur?.viewExpireAt,
                member = cur?.member,
                device = cur?.device
            )
        )
    }

    override suspend fun getCurrentUser() {
        withContext(Dispatchers.IO) {
            // Only sets the show-change-plan flag in prefs and returns nothing.
            prefs.setShowChangePlan()
        }
    }

    override suspend fun checkLoginStatus(): Boolean {
        // True only once the JST clock has reached the threshold and hasShownChangePlan is still
        // false.
        return withContext(Dispatchers.IO) {
            // 1677596400000L is 2023-03-01 00:00 JST
            nowInJstMillis() >= 1677596400000L && !prefs.hasShownChangePlan()
        }
    }

    override suspend fun fetchInit(): InitResponse {
        return withContext(Dispatchers.IO) {
            // The push token is fetched first because initApp takes it as an argument. The stored
            // InitResponse is then replaced wholesale by the server response, without keeping the
            // old device as the login paths do.
            val pushToken = fetchFirebaseToken()
            prefs.setPushToken(pushToken)
            val response = apiService.initApp(prefs.getAccessToken(), pushToken)
            prefs.setInitResponse(response)
            // Runs after storing, so user id, refresh token, last ID token and login timestamp are
            // blanked even when init succeeds.
            resetSessionPrefs()
            response
        }
    }

    override suspend fun fetchAccessToken(): String? {
        // Reads the token from the cached InitResponse rather than from prefs.getAccessToken(),
        // and gives null when nothing is cached.
        return withContext(Dispatchers.IO) { prefs.getInitResponse()?.accessToken }
    }

    override suspend fun switchTestMode(isTest: Boolean): Boolean? {
        return withContext(Dispatchers.IO) {
            // runCatching swallows any exception from previewAuth and turns it into null. The mode
            // changes only when the server returns allow == true, and then the requested value is
            // returned; a null response or an allow of false or null yields null.
            runCatching {
                val response = previewAuth()
                if (response?.allow == true) {
                    prefs.setTestMode(isTest)
                    return@withContext isTest
                }
                null
            }.getOrNull()
        }
    }

    override suspend fun reLoginWithIdToken(idToken: String): LoginResponse {
        return withContext(Dispatchers.IO) {
            val res = apiSubscriptionService.signUpWithGoogle(idToken, prefs.getAccessToken())
            res.member?.paymentToken = res.paymentToken
            res.member?.paymentStatus = res.paymentStatus
            res.member?.viewExpireAt = res.viewExpireAt
            // Beyond the payment fields, this sign-up path also copies isNewlyRegistered onto
            // member.
            res.member?.isNewlyRegistered = res.isNewlyRegistered
            storeLoginResponse(res)
            res
        }
    }

    override suspend fun loginWithAuthCodeType(
        authorizationCode: String,
        loginType: LoginType,
        nonce: String
    ): LoginResponse {
        return withContext(Dispatchers.IO) {
            // SOFTBANK and YMOBILE use the carrier login with loginType.type, or an empty string,
            // as carrier; LINEMO and YPREMIUM use the Yahoo login with the nonce. Both send the
            // stored access token as deviceUUID. Any other type throws a bare Throwable before
            // prefs are written.
            val res = when (loginType) {
                LoginType.SOFTBANK, LoginType.YMOBILE -> apiService.loginSoftbank(
                    authorizationCode = authorizationCode,
                    deviceUUID = prefs.getAccessToken(),
                    carrier = loginType.type.orEmpty()
                )

                LoginType.LINEMO, LoginType.YPREMIUM -> apiService.loginYahoo(
                    authorizationCode = authorizationCode,
                    deviceUUID = prefs.getAccessToken(),
                    nonce = nonce
                )

                else -> throw Throwable()
            }
            res.member?.paymentToken = res.paymentToken
            res.member?.paymentStatus = res.paymentStatus
            res.member?.viewExpireAt = res.viewExpireAt
            storeLoginResponse(res)
            res
        }
    }

    override fun clearAll() {
        val cur = prefs.getInitResponse()
        // Works like resetState but also replaces the refresh token with member's
        // expiredRefreshToken, falling back to "456". Each fallback applies on its own, so a
        // member with only expiredAccessToken set keeps that token and gets "456".
        prefs.setInitResponse(
            InitResponse(
                accessToken = cur?.member?.expiredAccessToken ?: "123",
                refreshToken = cur?.member?.expiredRefreshToken ?: "456",
                paymentToken = cur?.paymentToken,
                paymentStatus = cur?.paymentStatus,
                viewExpireAt = cur?.viewExpireAt,
                member = cur?.member,
                device = cur?.device
            )
        )
    }
}
