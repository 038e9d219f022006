/*
 * Declares suspending subscription calls: a product lookup by product ID, control buttons, a base
 * response and receipt verification.
 */
package app.api

import jp.co.solvodor.data.remote.response.BaseResponse
import jp.co.solvodor.data.remote.response.ControlButtonResponse
import jp.co.solvodor.data.remote.response.SubProductResponse
import jp.co.solvodor.data.remote.response.SubscriptionResponse

interface SubscriptionApi {
    suspend fun getSubProduct (productId: String) : SubProductResponse

    suspend fun getControlButtons () : ControlButtonResponse

    suspend fun getBaseResponse(): BaseResponse

    /**
     * Takes the receipt as a raw string and returns the verification result.
     */
    suspend fun verifySubscription(receipt: String): SubscriptionResponse
}
