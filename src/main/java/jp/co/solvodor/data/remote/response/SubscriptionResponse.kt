/*
 * Holds subscription fields read from a response, and reports whether the subscription has lapsed
 * by comparing the current JST time with the parsed view_expire_at.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.Json
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.parseDateToMillisJst

data class SubscriptionResponse(
    @param:Json(name = "x-baseballlive-paymenttoken") val paymentToken: String? = null,
    @param:Json(name = "view_expire_at") val viewExpireAt: String? = null,
    @param:Json(name = "payment_status") val paymentStatus: String? = null,
) {
    private fun parseViewExpireAt(): Long {
        // A missing expiry, or one that fails to parse, becomes 0, so isExpired reports true for
        // it.
        val exp = viewExpireAt ?: return 0L
        return exp.parseDateToMillisJst(format = "yyyy-MM-dd'T'HH:mm:ssXXX") ?: 0
    }

    /**
     * 判断订阅是否已过期
     * @return true表示已过期，false表示未过期
     */
    val isExpired: Boolean get() {
        val nowMillis = nowInJstMillis()
        return nowMillis > parseViewExpireAt()
    }

}
