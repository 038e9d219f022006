/*
 * Answers OkHttp authentication challenges by refreshing the stored tokens. It returns the failed
 * request with the new access token, or null to give up. The first caller takes a lock and posts
 * the refresh token to the refresh endpoint. On 403 it tries a second endpoint chosen by member
 * type, this time sending the current access token. A successful body replaces the stored init
 * response's tokens and keeps its other fields. Callers arriving during a refresh wait on the same
 * lock, then retry with whatever token is stored at that moment.
 */
package jp.co.solvodor.data.remote.api

import com.squareup.moshi.Moshi
import logging.Logger2
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.RefreshTokenResponse
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import prefs.PrefHelper
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TokenAuthenticator(
    private val prefHelper: PrefHelper,
    private val moshi: Moshi
): Authenticator {
    /**
     * Reads the token at call time, so after a refresh has stored new tokens the returned copy of
     * the challenged request carries the new access token; only this header changes.
     */
    private fun Response.withCurrentAccessToken(): Request {
        val initResponse = prefHelper.initResponse
        val accessToken = initResponse?.accessToken

        return request
            .newBuilder()
            .header("X-BASEBALLLIVE-ACCESSTOKEN", "- $accessToken")
            .build()
    }

    /**
     * A single lock per authenticator, created on first use, so refreshes from all threads using
     * this instance run one at a time.
     */
    private val refreshLock = lazy { ReentrantLock() }

    /**
     * OkHttp calls this after a 401 response; a non-null return is sent in place of the failed
     * request.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // tryLock does not wait: the thread that gets the lock refreshes, and any other goes to
        // the else branch and blocks there.
        if (refreshLock.value.tryLock()) {
            try {
                Logger2.info("refresh token thread holds the lock")
                // With no stored init response there is nothing to refresh; the finally below
                // still releases the lock.
                val initResponse = prefHelper.initResponse ?: return null
                val refreshToken = initResponse.refreshToken

                // Here the refresh token goes in the token header, and the POST carries an empty
                // text/plain body.
                val v1RefreshRequest = Request
                    .Builder()
                    .url(serverUrl("https://refresh-server.example/api/v1/refresh"))
                    .method(
                        "POST",
                        "".toRequestBody("text/plain".toMediaTypeOrNull())
                    )
                    .header("X-OS-TYPE", "ANDROID")
                    .header("X-APP-VERSION", "1.7.1")
                    .header("X-BASEBALLLIVE-ACCESSTOKEN", "- $refreshToken")
                    .build()

                Logger2.log("v1/refresh request: ${v1RefreshRequest.method} ${v1RefreshRequest.url}")

                // A fresh client has no interceptors and no authenticator, so a 401 from the
                // refresh call does not come back into this class.
                val client = OkHttpClient()
                val v1RefreshResponse = client.newCall(v1RefreshRequest).execute()

                Logger2.log("v1/refresh response: $v1RefreshResponse")

                try {
                    // Any code other than 200 or 403 ends with null, and OkHttp stops retrying the
                    // request.
                    when (v1RefreshResponse.code) {
                        200 -> {
                            Logger2.info("v1/refresh response 200")
                            // A missing body gives null; JSON that Moshi cannot parse throws, and
                            // the catch below turns that into null.
                            val refreshTokenResponse =
                                v1RefreshResponse.body?.string().let {
                                    val jsonAdapter = moshi.adapter(RefreshTokenResponse::class.java)
                                    it?.let { jsonAdapter.fromJson(it) }
                                }

                            Logger2.log("refreshTokenResponse: $refreshTokenResponse")

                            // Only the two tokens come from the response; payment, view expiry,
                            // member and device data are copied from the old value.
                            prefHelper.initResponse = InitResponse(
                                refreshTokenResponse?.accessToken,
                                refreshTokenResponse?.refreshToken,
                                initResponse.paymentToken,
                                initResponse.paymentStatus,
                                initResponse.viewExpireAt,
                                initResponse.member,
                                initResponse.device
                            )

                            Logger2.info("v1/refresh recreate request with new access token")

                            // Returning a request makes OkHttp retry it; the lock is released in
                            // the outer finally after this return.
                            return response.withCurrentAccessToken()
                        }
                        // A 403 on the plain refresh falls back to a member-specific endpoint,
                        // authenticated with the current access token.
                        403 -> {
                            Logger2.info("v1/refresh response 403")

                            // The refresh endpoint depends on the member type.
                            val url = when (initResponse.member?.type) {
                                Member.Type.PREMIUM -> {
                                    serverUrl("https://refresh-server.example/api/v1/refresh/yahoo")
                                }
                                Member.Type.HAWKS -> {
                                    serverUrl("https://refresh-server.example/api/v1/refresh/hawks")
                                }
                                else -> {
                                    // Any other member type, or no member, returns null and the
                                    // request is not retried.
                                    null
                                }
                            }
                                ?: return null

                            val v1RefreshUserRequest = Request
                                .Builder()
                                .url(url)
                                .method(
                                    "POST",
                                    "".toRequestBody("text/plain".toMediaTypeOrNull())
                                )
                                .header("X-OS-TYPE", "ANDROID")
                                .header("X-APP-VERSION", "1.7.1")
                                .header("X-BASEBALLLIVE-ACCESSTOKEN", "- ${initResponse.accessToken}")
                                .build()

                            Logger2.log("v1/refresh/user request ${v1RefreshUserRequest.method} ${v1RefreshUserRequest.url}")

                            val client = OkHttpClient()
                            val v1RefreshUserResponse = client.newCall(v1RefreshUserRequest).execute()

                            Logger2.log("v1/refresh/user response $v1RefreshUserResponse")

                            try {
                                // Same success handling as the 200 branch above; any other code
                                // stops with null.
                                if (v1RefreshUserResponse.code == 200) {
                                    Logger2.info("v1/refresh/user response 200")

                                    val refreshTokenResponse =
                                        v1RefreshUserResponse.body?.string().let {
                                            val jsonAdapter = moshi.adapter(RefreshTokenResponse::class.java)
                                            it?.let { jsonAdapter.fromJson(it) }
                                        }

                                    Logger2.log(refreshTokenResponse.toString())

                                    prefHelper.initResponse = InitResponse(
                                        refreshTokenResponse?.accessToken,
                                        refreshTokenResponse?.refreshToken,
                                        initResponse.paymentToken,
                                        initResponse.paymentStatus,
                                        initResponse.viewExpireAt,
                                        initResponse.member,
                                        initResponse.device
                                    )

                                    Logger2.info("v1/refresh/user recreate request with new access token")

                                    return response.withCurrentAccessToken()
                                } else {
                                    Logger2.info("v1/refresh/user response else")
                                    return null
                                }
                            } catch (e: Throwable) {
                                Logger2.info("v1/refresh/user response ${e.message}")
                                return null
                            } finally {
                                Logger2.info("close v1RefreshUser")
                                // Closing in finally releases the connection whether the branch
                                // succeeded, failed or threw.
                                v1RefreshUserResponse.close()
                            }
                        }
                        else -> {
                            Logger2.info("v1/refresh response else")
                            return null
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.info("v1/refresh response ${e.message}")
                    // Parse or storage failures end in null, and the finally still closes the
                    // response.
                    return null
                } finally {
                    Logger2.info("close v1RefreshResponse")
                    v1RefreshResponse.close()
                }
            } catch (e: Throwable) {
                // Errors from building or executing the refresh call end here with null.
                Logger2.info("v1/refresh ${e.message}")
                return null
            } finally {
                Logger2.info("refresh token finished. release lock")
                // Runs on every exit from the try, early returns included, so waiting threads are
                // released.
                refreshLock.value.unlock()
            }
        } else {
            Logger2.info("wait for token to be refreshed")
            // Blocks until the refreshing thread unlocks, then retries with the stored token
            // whether or not that refresh succeeded.
            refreshLock.value.withLock {
                Logger2.info("token refreshed. retry request")
                return response.withCurrentAccessToken()
            }
        }
    }

    companion object
}
