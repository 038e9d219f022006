/*
 * Rejects every request that reaches it by throwing IllegalAccessError, so any client chain that
 * includes it fails at once.
 */
package jp.co.solvodor.data.remote.api

import android.content.res.AssetManager
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor(
    private val assets: AssetManager
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }

    companion object
}
