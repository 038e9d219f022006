/*
 * Runs after a billing purchase completes: stores the purchase on the model, logs it, sends a
 * billing_complete log, then verifies its receipt.
 */
package jp.co.solvodor.ui.base

import com.android.billingclient.api.Purchase
import logging.Logger2 as Logger

private class PurchaseCompleteAction(
    private val model: BaseSubscriptionViewModel,
    private val purchase: Purchase?
) : () -> Unit {
    override fun invoke() {
        model.purchase = purchase
        Logger.tag(model.TAG).log("update purchase result: purchase: $purchase ")
        model.sendLogAdjust("fzggfp", "billing_complete", null, "iap", "android")
        // A null purchase skips receipt verification.
        purchase?.let { model.verifyReceipt(it.purchaseToken) }
    }
}
