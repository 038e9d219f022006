/*
 * Drives LoginViewModel's web login against the server that StandInGraph points at. loginViewModel
 * runs the init fetch on the main looper, then builds the view model with the chosen login type.
 * redirectOf requests the login page with OkHttp and returns the redirect's Location as a Uri.
 * Each test passes that Uri to isLoginRedirectUri and handleRedirect, then reads the stored member
 * from graph.prefs.
 */
package jp.co.solvodor.ui.screen.login

import android.net.Uri
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.screen.idleUntil
import jp.co.solvodor.ui.screen.injected
import jp.softbank.mb.baseball.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val graph = StandInGraph()
    private val context = RuntimeEnvironment.getApplication()

    private fun loginViewModel(type: LoginType): LoginViewModel {
        // fetchInit runs first, so graph.prefs already holds an init response when the view model
        // is built and when the tests later read the member.
        withMainLooper { graph.auth.fetchInit() }
        return LoginViewModel(graph.user, graph.subscription, PlayBillingDataSource(context, graph.prefs), graph.auth)
            .injected(graph).apply { loginType = type }
    }

    /** The page the web view opens, followed to the redirect it answers with. */
    private fun redirectOf(url: String, headers: Map<String, String> = emptyMap()): Uri {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        // With redirects disabled, the response is the redirect itself, and its Location header is
        // what the web view would be sent to. use() closes the response.
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            return Uri.parse(it.header("Location"))
        }
    }

    @Test
    fun aPortalRedirectWithAnIssuedCodeStoresTheMember() {
        val vm = loginViewModel(LoginType.YPREMIUM)
        val redirect = redirectOf(vm.loginUrl)
        assertTrue(vm.isLoginRedirectUri(redirect))

        // An empty string from handleRedirect means there is no error message to show.
        assertEquals("", vm.handleRedirect(redirect))
        // The wait ends on the first value set on loadingLiveData.
        idleUntil { vm.loadingLiveData.value != null }

        assertEquals(true, vm.loadingLiveData.value)
        assertEquals(Member.Type.PREMIUM, vm.memberLiveData.value?.type)
        assertEquals(Member.Type.PREMIUM, graph.prefs.getInitResponse()?.member?.type)
        assertEquals("1", vm.paymentStatusCode)
    }

    @Test
    fun aDeniedTeamRedirectGivesTheErrorMessage() {
        val vm = loginViewModel(LoginType.HAWKS)
        // Appending login=nobody and sending the view model's inquiryParams as headers makes the
        // server deny the login.
        val redirect = redirectOf(vm.loginUrl + "&login=nobody", vm.inquiryParams)

        assertTrue(vm.isLoginRedirectUri(redirect))
        assertEquals(context.getString(R.string.web_hawks_login_error_400), vm.handleRedirect(redirect))
        // After the denied login, the stored member is still not logged in.
        assertEquals(Member.Type.NOT_LOGIN, graph.prefs.getInitResponse()?.member?.type)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
