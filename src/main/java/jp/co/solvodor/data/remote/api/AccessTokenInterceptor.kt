/*
 * Sets OS type, app version and access-token headers on each outgoing request. The token is read
 * from the stored init response on every call, so a token saved after a refresh reaches the next
 * request. The headers are then logged with token values masked, and the rebuilt request goes on
 * down the chain.
 */
package jp.co.solvodor.data.remote.api

import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import prefs.PrefHelper

class AccessTokenInterceptor(
    private val prefHelper: PrefHelper
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val initResponse = prefHelper.initResponse
        val accessToken = initResponse?.accessToken

        val originRequest = chain.request()
        val newRequest = originRequest
            .newBuilder()
            .header("X-OS-TYPE", "ANDROID")
            .header("X-APP-VERSION", "1.7.1")
            .header("X-BASEBALLLIVE-ACCESSTOKEN", "- $accessToken")
            .method(originRequest.method, originRequest.body)
            .build()

        // Token headers are masked in the logged headers.
        val loggedHeaders = newRequest.headers.newBuilder().set("X-BASEBALLLIVE-ACCESSTOKEN", "***")
        // Any other header whose name contains TOKEN, in any letter case, is masked too.
        newRequest.headers.names().filter { it.contains("TOKEN", ignoreCase = true) }.forEach { loggedHeaders.set(it, "***") }
        Logger2.log(loggedHeaders.build().toString())

        return chain.proceed(newRequest)
    }
}
