/*
 * Fetches product data and signup button settings, cancels subscriptions and verifies purchase
 * tokens, each on the IO dispatcher. Verification also copies the returned payment fields into the
 * init response cached in PrefHelper and clears its refresh-required flag, so later reads of the
 * cache see the new payment state.
 */
package jp.co.solvodor.data.repository.impl

import javax.inject.Inject
import app.api.SubscriptionApi
import jp.co.solvodor.data.remote.api.GooglePlayApi
import jp.co.solvodor.data.remote.api.SignupSettingsApi
import jp.co.solvodor.data.remote.response.BaseResponse
import jp.co.solvodor.data.remote.response.ControlButtonResponse
import jp.co.solvodor.data.remote.response.SubProductResponse
import jp.co.solvodor.data.remote.response.SubscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefHelper

class SubscriptionRepositoryImpl @Inject constructor(
    private val apiSubscriptionService: GooglePlayApi,
    private val buttonControlService: SignupSettingsApi,
    private val prefs: PrefHelper
) : SubscriptionApi {
    override suspend fun getSubProduct(productId: String): SubProductResponse = withContext(Dispatchers.IO) {
        apiSubscriptionService.fetchProduct(productId)
    }

    override suspend fun getControlButtons(): ControlButtonResponse = withContext(Dispatchers.IO) {
        buttonControlService.fetchSignupSettings()
    }

    /**
     * Despite the method name, this calls cancelSubscription and returns its result.
     */
    override suspend fun getBaseResponse(): BaseResponse = withContext(Dispatchers.IO) {
        apiSubscriptionService.cancelSubscription()
    }

    override suspend fun verifySubscription(receipt: String): SubscriptionResponse = withContext(Dispatchers.IO) {
        // also runs saveSubscription and then returns the response unchanged; if sendPurchaseToken
        // throws, nothing is saved.
        apiSubscriptionService.sendPurchaseToken(receipt).also { saveSubscription(it) }
    }

    // Stores the verified payment state in the cached init response and its member.
    private fun saveSubscription(response: SubscriptionResponse) {
        // Nothing is saved unless viewExpireAt, paymentToken and paymentStatus are all non-blank,
        // so a partial response leaves both the cache and the refresh flag untouched.
        if (response.viewExpireAt.isNullOrBlank()) return
        else if (response.paymentToken.isNullOrBlank()) return
        else if (response.paymentStatus.isNullOrBlank()) return
        else {
            // When no init response is cached, this stays null and null is written back; the
            // nested member is updated only if it exists.
            val initResponse = prefs.getInitResponse()?.let { cached ->
                cached.copy(
                    paymentToken = response.paymentToken,
                    paymentStatus = response.paymentStatus,
                    viewExpireAt = response.viewExpireAt,
                    member = cached.member?.copy(
                        paymentToken = response.paymentToken,
                        paymentStatus = response.paymentStatus,
                        viewExpireAt = response.viewExpireAt
                    )
                )
            }

            prefs.setInitResponse(initResponse)
            prefs.setInitRefreshRequired(false)
        }
    }
}
