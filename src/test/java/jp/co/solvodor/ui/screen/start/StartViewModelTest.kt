/*
 * Runs Google registration and the plan page through StartViewModel with a real activity, the
 * device's AccountManager and PlayBillingDataSource. Order matters: fetchInit stores init first,
 * registration runs through LoginGoogleManager's callback, the test waits for subscriptionEvent to
 * move to the plan page, and products are fetched before the billing flow is launched. Recorders
 * on subscriptionEvent, menuPriceText and loading keep every emission, so idleUntil can wait on
 * their counts.
 */
package jp.co.solvodor.ui.screen.start

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.data.repository.impl.withMainLooper
import jp.co.solvodor.ui.screen.idleUntil
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import jp.co.solvodor.utils.LoginGoogleManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {
    private val graph = StandInGraph()

    @Test
    fun googleRegistrationReachesTheServerThenTheStoreLeavesTheMemberUnpaid() {
        // This host has no system credential service: the credential library falls back to the
        // provider the manifest names (the sign-in stand-in), which signs in the device's Google account.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Adds a Google account to the device's AccountManager, so sign-in has an account to pick.
        AccountManager.get(activity).addAccountExplicitly(Account("fan@example.com", "com.google"), null, null)
        // Init is stored before the view model is built.
        withMainLooper { graph.auth.fetchInit() }
        val vm = StartViewModel(graph.subscription, PlayBillingDataSource(activity, graph.prefs), graph.auth).injected(graph)
        val toPlanPage = vm.subscriptionEvent.record()

        // The credential result from sign-in is handed to registerWithGoogle through this
        // callback.
        LoginGoogleManager(activity, activity.lifecycleScope).signUpOrSignInWithGoogle({ vm.registerWithGoogle(it) })
        idleUntil { toPlanPage.isNotEmpty() }
        // Registration alone stores a free Google member.
        assertEquals(Member.Type.GOOGLE_FREE, graph.prefs.getInitResponse()?.member?.type)

        // The plan page: the store offers the server's product; the purchase flow closes without a
        // purchase, so nothing is verified and the member stays unpaid.
        val prices = vm.menuPriceText.record()
        vm.fetchProductList()
        idleUntil { prices.isNotEmpty() }
        // The last price emitted is not null, so the store found the server's product.
        assertNotNull(prices.last())
        val finished = vm.loading.record()
        vm.launchBillingFlow(activity)
        // Waits for a second loading value after the flow is launched.
        idleUntil { finished.size > 1 }
        assertFalse(vm.hasUnverifiedPurchase())
        assertEquals(Member.Type.GOOGLE_FREE, graph.prefs.getInitResponse()?.member?.type)
        // No payment status is stored on the member.
        assertNull(graph.prefs.getInitResponse()?.member?.paymentStatus)
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
