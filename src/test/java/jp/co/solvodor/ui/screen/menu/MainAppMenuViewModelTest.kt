/*
 * Builds MainAppMenuViewModel and checks the menu list, the member labels, the plan button's
 * callbacks, logout and account deletion. Depending on the test, the view model runs over this
 * class's StandInGraph, over a graph aimed at a port with no listener, or with a SubscriptionApi
 * wrapper that fails with a chosen HTTP code. initApp fetches init on the main looper, and
 * googleMember signs in with a built id token, before any view model reads the member. storePlan
 * rewrites the stored member in graph.prefs, and planAction then builds a fresh view model that
 * reads it. await pumps the main looper until a condition holds.
 */
package jp.co.solvodor.ui.screen.menu

import android.os.Looper
import app.api.SubscriptionApi
import java.util.Base64
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.response.BaseResponse
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The menu's jobs through its view model against the stand-in: menu items, the plan button, logout, account deletion. */
@RunWith(RobolectricTestRunner::class)
class MainAppMenuViewModelTest {
    private val graph = StandInGraph()
    private val res = RuntimeEnvironment.getApplication().resources

    /**
     * g defaults to the class graph, and subscription defaults to g's own API. Passing only
     * subscription swaps the API while keeping the graph.
     */
    private fun menuViewModel(g: StandInGraph = graph, subscription: SubscriptionApi = g.subscription) =
        MainAppMenuViewModel(g.menus, g.user, subscription, g.auth).apply {
            BaseViewModel_MembersInjector.injectUserRepo(this, g.auth)
            BaseViewModel_MembersInjector.injectFlavorRepo(this, g.user)
            BaseViewModel_MembersInjector.injectResources(this, res)
        }

    private fun initApp() = withMainLooper { graph.auth.fetchInit() }

    /**
     * Signs in a Google member whose token names sub, and blocks until the call returns.
     */
    private fun googleMember(sub: String) = runBlocking { graph.auth.reLoginWithIdToken(idToken(sub)) }

    @Test
    fun menuShowsTheHeaderItemsAndTheCachedOnesWhenTheFetchFails() {
        initApp()
        val vm = menuViewModel()
        vm.getAppMenu()
        await { vm.menuList.value != null }
        val shown = vm.menuList.value!!.map { it.name }
        assertEquals(listOf("Notices", "How to subscribe", "Help"), shown) // free and shared items

        System.setProperty(StandInGraph.SETTING, "http://127.0.0.1:9") // nothing listens there
        // finally restores SETTING, so graphs created later in this class reach the running
        // server.
        val offline = try { StandInGraph() } finally { System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl()) }
        val vmOffline = menuViewModel(offline)
        var connectionErrors = 0
        vmOffline.connectionErrorEvent.observeForever { connectionErrors++ }
        vmOffline.getAppMenu()
        await { vmOffline.menuList.value != null }
        // The offline view model lists the same names as the first load, while raising exactly one
        // connection error event.
        assertEquals(shown, vmOffline.menuList.value!!.map { it.name })
        assertEquals(1, connectionErrors)
    }

    @Test
    fun planButtonBuysForAFreeGoogleMemberRetriesAFailedReceiptAndReappliesWhenExpired() {
        initApp()
        googleMember("g-plan")
        // A signed-in Google member with no plan gets the buy label, and the button runs the
        // navigate callback.
        assertEquals("navigate", planAction(retryFlag = false))
        assertEquals(res.getString(R.string.buy_sub), lastButtonLabel)

        // A failed receipt with an expiry still ahead, plus retryFlag, makes the button run the
        // retry callback and shows the verify-fail label.
        storePlan(status = "FAILED", expireAt = "2099-01-01T00:00:00+09:00")
        assertEquals("retry", planAction(retryFlag = true))
        assertEquals(res.getString(R.string.title_status_sub_verify_fail), lastMemberLabel)

        // A completed plan whose expiry has passed makes the button run the buy callback and shows
        // the expired label.
        storePlan(status = "COMPLETED", expireAt = "2020-01-01T00:00:00+09:00")
        assertEquals("buy", planAction(retryFlag = false))
        assertEquals(res.getString(R.string.title_status_sub_expired), lastMemberLabel)
    }

    @Test
    fun logoutClearsTheMember() {
        initApp()
        runBlocking { graph.auth.loginWithAuthCode(StandInGraph.teamAuthCode("n-menu"), "n-menu") }
        val vm = menuViewModel()
        vm.getMemberType()
        await { vm.memberTypeLiveData.value == Member.Type.HAWKS }
        // The team member's number is published, and logout clears it to null.
        assertEquals("300001", vm.memberNo.value)

        vm.logout()
        await { vm.memberTypeLiveData.value == Member.Type.NOT_LOGIN }
        assertNull(vm.memberNo.value)
        assertEquals(Member.Type.NOT_LOGIN, graph.prefs.getInitResponse()?.member?.type)
    }

    @Test
    fun deleteAccountRemovesTheGoogleMemberAndLogsOut() {
        initApp()
        googleMember("g-delete")
        val vm = menuViewModel()
        vm.deleteAccountGoogle()
        // The wait covers both the deletion event and the stored member becoming NOT_LOGIN;
        // afterwards, signing in with the same token fails.
        await { vm.deleteAccountEvent.value != null }
        await { graph.prefs.getInitResponse()?.member?.type == Member.Type.NOT_LOGIN }
        assertTrue(runCatching { runBlocking { graph.auth.loginWithIdToken(idToken("g-delete")) } }.isFailure)
    }

    @Test
    fun deleteAccountAnswersEachErrorCode() {
        initApp() // not a Google member: the stand-in answers 400
        val vm = menuViewModel()
        vm.deleteAccountGoogle()
        await { vm.errorEvent.value != null }
        assertEquals(400, vm.errorEvent.value!!.httpCode)

        // Codes the stand-in has no case for, answered as the server would.
        val server500 = menuViewModel(subscription = failingDelete(500))
        server500.deleteAccountGoogle()
        await { server500.httpErrorEvent.value != null }
        assertEquals(500, server500.httpErrorEvent.value!!.httpCode)
        val server490 = menuViewModel(subscription = failingDelete(490))
        server490.deleteAccountGoogle()
        await { server490.errorEvent.value != null }
        assertEquals(490, server490.errorEvent.value!!.httpCode)
        val server403 = menuViewModel(subscription = failingDelete(403))
        var forbidden = 0
        server403.forbiddenEvent.observeForever { forbidden++ }
        server403.deleteAccountGoogle()
        await { forbidden == 1 }
        assertNull(server403.errorEvent.value)
        assertNull(server403.httpErrorEvent.value)
    }

    /**
     * planAction sets these labels so the calling test can check them after each action.
     */
    private var lastButtonLabel: String? = null
    private var lastMemberLabel: String? = null

    /** Which callback the plan button runs for the stored member: navigate (to the plan page), retry (the receipt) or buy. */
    private fun planAction(retryFlag: Boolean): String {
        val vm = menuViewModel()
        vm.retryFlag = retryFlag
        // Cleared first, so the wait below only ends once getMemberType has set the label.
        vm.memberTypeLabel.value = null
        vm.getMemberType()
        await { vm.memberTypeLabel.value != null }
        lastButtonLabel = vm.buttonLabel.value
        lastMemberLabel = vm.memberTypeLabel.value
        var action = "none"
        // Each callback records its own name; "none" is returned if handleActionClick runs none of
        // them.
        vm.handleActionClick({ action = "navigate" }, { action = "retry" }, { action = "buy" })
        assertTrue(vm.buttonVisible.value == true)
        return action
    }

    /** The stored Google member as it stands after a store plan in the given state (no purchase is made here). */
    private fun storePlan(status: String, expireAt: String) {
        val init = graph.prefs.getInitResponse()!!
        // Only the payment token, status and expiry change on the stored member. With a payment
        // token set, the member reports GOOGLE_PAID whether the status is FAILED or the expiry has
        // passed.
        val member = init.member!!.copy(paymentToken = "pt-test", paymentStatus = status, viewExpireAt = expireAt)
        graph.prefs.setInitResponse(init.copy(member = member))
        assertEquals(Member.Type.GOOGLE_PAID, member.type)
    }

    private fun failingDelete(code: Int) = object : SubscriptionApi by graph.subscription {
        // getBaseResponse throws a retrofit HttpException carrying the given code and a "{}" body.
        // Every other call goes to the graph's API.
        override suspend fun getBaseResponse(): BaseResponse = throw HttpException(Response.error<Any>(code, "{}".toResponseBody()))
    }

    /**
     * Up to 1000 rounds of running the main looper, checking done, and sleeping 10 ms, which is
     * roughly ten seconds before it fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** An unsigned id token naming [sub], the kind the stand-in server accepts from the sign-in stand-in. */
    private fun idToken(sub: String): String {
        // Header and payload are each encoded as URL-safe base64 without padding. The trailing dot
        // leaves the signature part empty. sub is inserted without escaping, so it must not
        // contain a quote.
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + enc.encodeToString("""{"sub":"$sub"}""".toByteArray()) + "."
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
