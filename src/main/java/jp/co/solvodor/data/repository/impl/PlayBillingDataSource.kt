/*
 * Wraps the Play Billing client for subscriptions: it builds and connects the client on demand,
 * queries subscription product details or owned subscriptions, launches the purchase flow, and
 * passes every result to callbacks that callers replace. The class is its own listener for
 * connection, product, purchase-query and purchase-update events. When the client is not ready,
 * fetchSubscriptionDetails and queryPurchases start a connection instead. onBillingSetupFinished
 * then runs the waiting query, chosen by subsQueryPending. Callers should register callbacks
 * before triggering work, because the defaults are no-ops and results that arrive first are
 * dropped.
 */
package jp.co.solvodor.data.repository.impl

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import logging.Logger2 as Logger
import prefs.PrefHelper

class PlayBillingDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: PrefHelper
) : PurchasesResponseListener, ProductDetailsResponseListener, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Null until initBillingClient runs; every use goes through a safe call, so before that,
     * queries and launches do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Ids for the next subscription details query; fetchSubscriptionDetails replaces the whole
     * list each time.
     */
    private val productIds = arrayListOf<String>()
    // Set while a subscription details query waits for the billing connection
    private var subsQueryPending = false
    /**
     * Default no-op lambdas, so an unset callback silently discards its result.
     */
    private var onPurchaseFinished: ((Unit) -> Unit) = {}
    private var onPurchaseError: ((Int) -> Unit) = {}
    private var onPurchaseAcknowledged: ((Purchase?) -> Unit) = {}
    private var onPurchaseQueried: ((Purchase?) -> Unit) = {}
    private var onProductDetailsLoaded: ((ArrayList<ProductDetails>) -> Unit) = {}

    /**
     * Registers this object as the purchase listener, so launchBillingFlow results reach
     * onPurchasesUpdated, then starts the connection.
     */
    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        connectToBillingService()
    }

    private fun connectToBillingService(): Boolean {
        Logger.log("Connect To Play Billing Service")
        // With a null client, billingClient?.isReady is null, and null == false is false, so this
        // returns false without connecting; only an existing client that is neither ready nor
        // connected starts a connection.
        return if (billingClient?.isReady == false &&
            billingClient?.connectionState != BillingClient.ConnectionState.CONNECTED
        ) {
            billingClient?.startConnection(this)
            true
        } else {
            false
        }
    }

    /**
     * Only PURCHASED purchases produce a callback, so pending ones are silent. A null argument
     * tells the receiver there is nothing left to acknowledge.
     */
    private fun handlePurchase(purchase: Purchase) {
        val isAcknowledged = purchase.isAcknowledged
        Logger.log("handlePurchaseSuccess- -- isAcknowledged: $isAcknowledged --- purchaseState: ${purchase.purchaseState}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!isAcknowledged) {
                onPurchaseAcknowledged.invoke(purchase)
            } else {
                onPurchaseAcknowledged.invoke(null)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        when {
            // OK with a null or empty list falls through to the else branch, which reports an
            // error carrying OK's code.
            responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty() -> {
                list.forEach { purchase ->
                    val extraInfo = purchase.accountIdentifiers
                    // Only purchases tagged with the current userKey, which launchBillingFlow
                    // sets, are handled. A matched success does not call onPurchaseFinished.
                    if (extraInfo?.obfuscatedAccountId == prefs.userKey) {
                        handlePurchase(purchase)
                    }
                }
            }

            // A cancel ends the flow without an error callback.
            responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.log("onPurchasesUpdated: User canceled the purchase")
                onPurchaseFinished.invoke(Unit)
            }

            else -> {
                onPurchaseFinished.invoke(Unit)
                onPurchaseError.invoke(responseCode)
            }
        }
    }

    /**
     * Both branches forward the same contents.
     */
    private fun handleProductDetails(list: MutableList<ProductDetails>) {
        if (list.isEmpty()) {
            processProductDetails(emptyList())
        } else {
            processProductDetails(list)
        }
    }

    private fun processProductDetails(list: List<ProductDetails>) {
        if (list.isEmpty()) {
            onProductDetailsLoaded.invoke(arrayListOf())
        } else {
            list.forEach { productDetails ->
                Logger.log("Product Type: ${productDetails.productType} --- \n productDetails: $productDetails")
                // The callback fires once per SUBS item, each time with the whole list: three
                // subscription items give three calls with the same three-element list. Items of
                // other types trigger nothing. An empty list gives one call with an empty list.
                when (productDetails.productType) {
                    BillingClient.ProductType.SUBS -> {
                        onProductDetailsLoaded.invoke(ArrayList(list))
                    }
                }
            }
        }
    }
    private fun querySubscriptionDetails() {
        Logger.log("querySubscriptionProductDetails-> Start")
        val querySubsDetailsParams = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // One SUBS product entry per stored id; an empty id list sends an empty product list.
        productIds.forEach { productId ->
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        querySubsDetailsParams.setProductList(productList)
        // The response returns through onProductDetailsResponse, because this object is the
        // listener.
        billingClient?.queryProductDetailsAsync(querySubsDetailsParams.build(), this)
    }
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Cleared whatever the outcome, so a later reconnect runs queryPurchases instead. A failed
        // query only logs and loaded callbacks are not called.
        subsQueryPending = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handleProductDetails(productDetailsList)
        } else {
            Logger.log("Query product Details Async => FAILED ${billingResult.debugMessage} ${billingResult.responseCode}")
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // billingResult is not checked. The callback runs once per purchase: one PURCHASED and one
        // pending purchase give the purchase and then null. An empty list gives a single null.
        if (purchasesList.isNotEmpty()) {
            purchasesList.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    onPurchaseQueried.invoke(purchase)
                } else {
                    onPurchaseQueried.invoke(null)
                }
            }
        } else {
            onPurchaseQueried.invoke(null)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.log("Start Billing Connection => OK")
            // The pending flag decides which query the caller was waiting for when the connection
            // was missing.
            if (subsQueryPending) {
                querySubscriptionDetails()
            } else {
                queryPurchases()
            }
        } else {
            Logger.log("Start Billing Connection => FAILED ${billingResult.debugMessage} ${billingResult.responseCode}")
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.log("Billing Service => Disconnected")
        // Reconnects the same client; a successful setup then reruns a query through
        // onBillingSetupFinished.
        connectToBillingService()
    }

    fun endConnection() {
        billingClient?.endConnection()
        Logger.log("End Data Source Connections <=====")
    }

    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails?,
        offerToken: String
    ) {
        val productDetailsParamsList = listOf(
            productDetails?.let { details ->
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(details)
                    .apply {
                        // An empty token leaves the offer token unset on the builder.
                        if (offerToken.isNotEmpty()) {
                            setOfferToken(offerToken)
                        }
                    }
                    .build()
            }
        )
        // Attaching userKey lets onPurchasesUpdated match returned purchases to this user.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(prefs.userKey)
            .build()
        // The outcome arrives asynchronously in onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun fetchSubscriptionDetails(productIdList: ArrayList<String>) {
        // Set before the readiness check, so that if a connection is started,
        // onBillingSetupFinished runs the details query with these ids.
        subsQueryPending = true
        productIds.clear()
        productIds.addAll(productIdList)
        if (billingClient?.isReady == true) {
            querySubscriptionDetails()
        } else {
            Logger.log("Billing Client => Not Ready")
            initBillingClient()
        }
    }

    fun queryPurchases() {
        // Cleared so that a connection started here leads to a purchase query rather than a
        // details query.
        subsQueryPending = false
        if (billingClient?.isReady == true) {
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                this
            )
        } else {
            Logger.log("Billing Client => Not Ready")
            initBillingClient()
        }
    }

    fun setOnPurchaseFinished(callback: (Unit) -> Unit) {
        onPurchaseFinished = callback
    }

    fun setOnPurchaseError(callback: (Int) -> Unit) {
        onPurchaseError = callback
    }

    fun setOnPurchaseAcknowledged(callback: (Purchase?) -> Unit) {
        onPurchaseAcknowledged = callback
    }

    fun setOnPurchaseQueried(callback: (Purchase?) -> Unit) {
        onPurchaseQueried = callback
    }

    fun setOnProductDetailsLoaded(callback: (ArrayList<ProductDetails>) -> Unit) {
        onProductDetailsLoaded = callback
    }

    fun reconnect() {
        // Builds a new client each time, instead of reusing the existing one as
        // onBillingServiceDisconnected does.
        initBillingClient()
    }
}
