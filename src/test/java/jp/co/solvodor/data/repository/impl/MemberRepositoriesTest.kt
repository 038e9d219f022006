package jp.co.solvodor.data.repository.impl

import java.util.Base64
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentStatus
import retrofit2.HttpException
import screen.ScreenType

/** The member jobs (init, login, token refresh, version check, user status, store) through the repositories. */
@RunWith(RobolectricTestRunner::class)
class MemberRepositoriesTest {
    private val graph = StandInGraph()

    /**
     * fetchInit delivers its result on the main thread, so it runs under withMainLooper rather
     * than plain runBlocking.
     */
    private fun initApp() = withMainLooper { graph.auth.fetchInit() }

    /**
     * Gives the status of the HttpException the call throws, or null when the call succeeds or
     * fails in some other way.
     */
    private fun httpCode(call: suspend () -> Any?): Int? =
        (runCatching { runBlocking { call() } }.exceptionOrNull() as? HttpException)?.code()

    @Test
    fun init() {
        val init = initApp()
        assertNotNull(init.accessToken)
        assertNotNull(init.device?.firebaseToken)
        // The whole init response is persisted, so preferences return an equal object.
        assertEquals(init, graph.prefs.getInitResponse())
    }

    @Test
    fun loginWithAnIssuedAuthCodeAndABadCodeRefused() = runBlocking {
        initApp()
        val login = graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n1"), "n1")
        // A team authorization code logs in as a HAWKS member, and the login's token replaces the
        // stored one.
        assertEquals(Member.Type.HAWKS, login.member?.type)
        val stored = graph.prefs.getInitResponse()
        assertEquals(login.accessToken, stored?.accessToken)

        assertEquals(400, httpCode { graph.auth.loginWithAuthCode("code-unknown", "n1") })
        // A refused login leaves the stored init response unchanged.
        assertEquals(stored, graph.prefs.getInitResponse())
    }

    @Test
    fun a401IsRefreshedOnceAndTheCallRetriedWithTheNewToken() = runBlocking {
        val init = initApp()
        // Only the access token is replaced, with one the server rejects; the refresh token stays
        // valid.
        graph.prefs.setInitResponse(init.copy(accessToken = "at-stale"))
        // The 401 leads to a refresh that stores new access and refresh tokens, and the retried
        // call succeeds, so getTop throws nothing.
        graph.top.getTop()
        val refreshed = graph.prefs.getInitResponse()!!
        assertNotEquals(init.accessToken, refreshed.accessToken)
        assertNotEquals(init.refreshToken, refreshed.refreshToken)
        graph.top.getTop()
        // A call made with fresh tokens causes no refresh, so the stored state stays the same.
        assertEquals(refreshed, graph.prefs.getInitResponse())

        graph.prefs.setInitResponse(refreshed.copy(accessToken = "at-stale", refreshToken = "rt-unknown"))
        // With the refresh token also unknown, the refresh fails and the 401 reaches the caller.
        assertEquals(401, httpCode { graph.top.getTop() })
    }

    @Test
    fun checkVersion() = runBlocking {
        assertTrue(graph.auth.checkSubscribed())
    }

    @Test
    fun userStatusAskedOncePerDay() = runBlocking {
        initApp()
        graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n2"), "n2")
        assertNotNull(graph.user.getUserStatus(ScreenType.PLAY.type, false))
        // A second ask on the same day gives null, and passing true asks again anyway.
        assertNull(graph.user.getUserStatus(ScreenType.PLAY.type, false))
        assertNotNull(graph.user.getUserStatus(ScreenType.PLAY.type, true))
    }

    @Test
    fun a480ForAPortalMemberMarksTheCachedPaymentCanceled() = runBlocking {
        initApp()
        // A portal code used with the YPREMIUM login type gives a PREMIUM member.
        graph.auth.loginWithAuthCodeType(StandInGraph.portalAuthCode("n3"), LoginType.YPREMIUM, "n3")
        assertEquals(Member.Type.PREMIUM, graph.prefs.getInitResponse()?.member?.type)
        assertEquals(480, httpCode { graph.user.getUserStatus(ScreenType.PLAY.type, false) })
        // After the 480, the cached member's payment status has been rewritten to CANCELED.
        assertEquals(PaymentStatus.CANCELED.type, graph.prefs.getInitResponse()?.member?.paymentStatus)
    }

    @Test
    fun aStoreProductAndAnUnknownPurchaseTokenRefused() = runBlocking {
        val product = graph.subscription.getSubProduct("jp.softbank.mb.baseball.android.iap.m01")
        // The product lookup needs no login, and the stub product costs 980.
        assertEquals(980, product.amount)

        initApp()
        // Re-login with an id token gives the member a Google identity before the purchase check.
        graph.auth.reLoginWithIdToken(idToken(sub = "g-100"))
        assertEquals(400, httpCode { graph.subscription.verifySubscription("gp-unknown") })
        // A refused purchase token is not written to the stored response.
        assertNull(graph.prefs.getInitResponse()?.paymentToken)
    }

    /** An unsigned id token naming [sub], the kind the stand-in server accepts from the sign-in stand-in. */
    private fun idToken(sub: String): String {
        // The header and claims are base64url-encoded without padding and joined by dots, with an
        // empty signature: the JWT shape for alg none.
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + enc.encodeToString("""{"sub":"$sub"}""".toByteArray()) + "."
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
