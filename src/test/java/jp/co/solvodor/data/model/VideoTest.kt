/*
 * Pins down Video.canPlayVideo: free videos play for anyone, and paid ones depend on the member's
 * plan. Two fixed videos are shared by all tests. The helpers build members for the premium and
 * the Google purchase paths, with expiries fixed far in the future or past so the results do not
 * depend on the run date.
 */
package jp.co.solvodor.data.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.GooglePaymentStatus
import payment.PaymentStatus

class VideoTest {
    private val free = Video(permission = Video.PermissionType.FREE.type)
    /**
     * The paid video lists "hawks" in allowMember, which is what the team-member case below relies
     * on.
     */
    private val paid = Video(permission = Video.PermissionType.PAID.type, allowMember = listOf("hawks"))

    /**
     * A premium member carries the premium flag, a payment token and a status; the expiry defaults
     * to FUTURE.
     */
    private fun premium(status: PaymentStatus, expireAt: String = FUTURE) =
        Member(premium = "1", paymentToken = "token", paymentStatus = status.type, viewExpireAt = expireAt)

    private fun google(status: GooglePaymentStatus, expireAt: String) =
        Member(googleId = "g", paymentToken = "token", paymentStatus = status.type, viewExpireAt = expireAt)

    @Test
    fun freeVideoPlaysForEveryone() {
        assertTrue(free.canPlayVideo(null))
        assertTrue(free.canPlayVideo(Member(userId = "u")))
    }

    @Test
    fun paidVideoFollowsThePremiumPaymentStatus() {
        assertTrue(paid.canPlayVideo(premium(PaymentStatus.COMPLETED)))
        // A canceled premium plan still plays while its expiry lies ahead, and stops once the
        // expiry has passed.
        assertTrue(paid.canPlayVideo(premium(PaymentStatus.CANCELED)))
        assertFalse(paid.canPlayVideo(premium(PaymentStatus.CANCELED, PAST)))
        assertFalse(paid.canPlayVideo(premium(PaymentStatus.FAILED)))
        // Even a completed payment is refused once the payment token is removed.
        assertFalse(paid.canPlayVideo(premium(PaymentStatus.COMPLETED).copy(paymentToken = null)))
    }

    @Test
    fun paidVideoPlaysForAGoogleSubscriptionUntilItExpires() {
        assertTrue(paid.canPlayVideo(google(GooglePaymentStatus.COMPLETED, FUTURE)))
        assertFalse(paid.canPlayVideo(google(GooglePaymentStatus.COMPLETED, PAST)))
        // A failed Google payment is refused even with a future expiry.
        assertFalse(paid.canPlayVideo(google(GooglePaymentStatus.FAILED, FUTURE)))
    }

    @Test
    fun paidVideoPlaysForTeamAndLabMembersOnlyWhenListed() {
        assertTrue(paid.canPlayVideo(Member(hawks = "1")))
        // A team flag listed in allowMember is enough to play, while the lab flag is refused on
        // this video.
        assertFalse(paid.canPlayVideo(Member(fiveglab = "1")))
    }

    @Test
    fun paidVideoDoesNotPlayWithoutAPlan() {
        assertFalse(paid.canPlayVideo(null))
        assertFalse(paid.canPlayVideo(Member(userId = "u")))
        // A Google id with no payment status or token is not treated as a plan.
        assertFalse(paid.canPlayVideo(Member(googleId = "g")))
    }

    private companion object {
        /**
         * ISO-8601 times with a +09:00 offset, one far ahead and one far behind any run date.
         */
        const val FUTURE = "2999-01-01T00:00:00+09:00"
        const val PAST = "2000-01-01T00:00:00+09:00"
    }
}
