/*
 * Checks TermOfServiceViewModel's screen load. Against the class server it emits initialized once
 * and stores both tokens without logging in; against an address where nobody answers, loading ends
 * with the terms still needing agreement. The offline graph is built while StandInGraph.SETTING
 * names the dead address, and the property is set back straight away so that later graphs reach
 * the server.
 */
package jp.co.solvodor.ui.screen.termsofservice

import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.idleUntil
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermOfServiceViewModelTest {
    private val graph = StandInGraph()

    @Test
    fun loadingTheScreenInitsWithTheServerAndStoresTheTokens() {
        val vm = TermOfServiceViewModel(graph.auth, graph.subscription).injected(graph)
        val initialized = vm.initialized.record()
        // Starting with loading true makes the wait below end only when loadScreen turns it false.
        vm.setLoading(true)

        vm.loadScreen()
        idleUntil { initialized.isNotEmpty() && vm.loading.value == false }

        // single also fails if initialized emitted more than once.
        assertEquals(true, initialized.single())
        val stored = graph.prefs.getInitResponse()
        assertNotNull(stored?.accessToken)
        assertNotNull(stored?.refreshToken)
        // Only init tokens are stored; the user is still not logged in.
        assertFalse(graph.auth.isLoggedIn())
    }

    @Test
    fun aFailedInitLeavesTheTermsUnagreed() {
        System.setProperty(StandInGraph.SETTING, "http://127.0.0.1:1") // no server answers
        // The finally restores the property even if the constructor throws.
        val offline = try { StandInGraph() } finally { System.setProperty(StandInGraph.SETTING, StandInGraph.server.baseUrl()) }
        val vm = TermOfServiceViewModel(offline.auth, offline.subscription).injected(offline)

        vm.loadScreen()
        idleUntil { vm.loading.value == false }

        assertTrue(offline.prefs.needsTermsAgreement()) // the terms still show on the next start
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
