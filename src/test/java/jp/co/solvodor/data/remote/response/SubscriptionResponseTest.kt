/*
 * Checks SubscriptionResponse.isExpired: only a readable expiry that is still ahead counts as
 * live. A past time, unreadable text and a missing value each count as expired.
 */
package jp.co.solvodor.data.remote.response

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionResponseTest {
    @Test
    fun expiredOncePastTheExpiryOrWithoutAReadableOne() {
        assertFalse(SubscriptionResponse(viewExpireAt = "2999-01-01T00:00:00+09:00").isExpired)
        assertTrue(SubscriptionResponse(viewExpireAt = "2000-01-01T00:00:00+09:00").isExpired)
        assertTrue(SubscriptionResponse(viewExpireAt = "tomorrow").isExpired)
        assertTrue(SubscriptionResponse().isExpired)
    }
}
