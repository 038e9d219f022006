package jp.co.solvodor.ui.base

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.SubscriptionApi
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jp.co.solvodor.MainApplication
import payment.GooglePaymentStatus
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.BaseException
import errors.ErrorMapper
import jp.co.solvodor.data.remote.response.LoginResponse
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.utils.AppUtils
import logging.Logger2
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseSubscriptionViewModel(
    val subscriptionRepository: SubscriptionApi,
    private val billingRepo: PlayBillingDataSource,
    val userRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * True while a background retry runs; it suppresses restoredEvent and is passed with retry
     * error events.
     */
    private var retryPending: Boolean = false
    internal var purchase: Purchase? = null
    // Login/Register ==============================================================================
    private var registeredResult: Boolean? = null
    // Purchase ====================================================================================
    private var checkMode: PurchaseCheckMode? = null
    private var productDetails: ProductDetails? = null
    private var productId: String? = null
    internal var memberPayment: Member? = null
    private var amount: Int? = null
    /**
     * Replaced with a 64-character random string on each login or register.
     */
    private var sessionToken: String = ""
    // Single call =================================================================================
    private var singleCallJob: Job? = null
    internal val TAG by lazy { javaClass.simpleName }
    // Subscription ================================================================================
    val dismissEvent by lazy { SingleEventLiveData<Unit>() }
    val retryErrorEvent by lazy { SingleEventLiveData<Pair<Boolean, BaseException>>() }
    val recoverErrorEvent by lazy { SingleEventLiveData<BaseException>() }
    val retryFlagEvent by lazy { SingleEventLiveData<Boolean>() }
    val subscribeButtonEvent by lazy { SingleEventLiveData<Boolean>() }
    val menuPriceText by lazy { MutableLiveData<String>() }
    val restoredEvent by lazy { SingleEventLiveData<Unit>() }
    // ====================================================== For check status of user purchase and membership
    val newUserLoginEvent by lazy { SingleEventLiveData<Unit>() }
    val unpaidLoginEvent by lazy { SingleEventLiveData<Unit>() }
    val loginPaidEvent by lazy { SingleEventLiveData<Unit>() }
    val loginRequiredEvent by lazy { SingleEventLiveData<Unit>() }
    val viewExpireAtEvent by lazy { SingleEventLiveData<String?>() }
    val paidUserEvent by lazy { SingleEventLiveData<Unit>() }
    val registerErrorWithMessageEvent by lazy { SingleEventLiveData<Pair<String, Pair<String, String>>>() }
    val loginErrorWithMessageEvent by lazy { SingleEventLiveData<Pair<String, Pair<String, String>>>() }
    val login404ErrorEvent by lazy { SingleEventLiveData<Pair<String, String>>() }
    val login486Event by lazy { SingleEventLiveData<BaseException>() }
    val register486Event by lazy { SingleEventLiveData<BaseException>() }
    val verifyResultEvent by lazy { SingleEventLiveData<Boolean>() }
    val subscriptionCheckEvent by lazy { SingleEventLiveData<Unit>() }
    val noPurchaseEvent by lazy { SingleEventLiveData<Unit>() }

    init {
        billingRepo.setOnPurchaseQueried { prp ->
            loading.postValue(false)
            purchase = prp
            val logger = Logger2.forTag(TAG)
            // checkMode is set by the caller just before billingRepo.queryPurchases() and selects
            // how this result is handled.
            when (checkMode) {
                // ========================================================= Login follow by free type
                PurchaseCheckMode.NEED_CHECK_PURCHASE_WHEN_LOGIN_FREE_USER -> {
                    logger.info("query purchase result: purchase: ${prp?.isAcknowledged}, -- " +
                        "type: NEED_CHECK_PURCHASE_WHEN_LOGIN_FREE_USER")
                    // A missing or already acknowledged purchase needs no server check; only an
                    // unacknowledged token is verified, with failures reported as login errors.
                    when {
                        (prp == null) -> subscriptionCheckEvent.postValue(Unit)
                        (prp.isAcknowledged) -> subscriptionCheckEvent.postValue(Unit)
                        else -> verifyReceipt(prp.purchaseToken) { e -> handleLoginError(e) }
                    }
                    // memberPayment is cleared once used so a later query cannot show this
                    // member's expiry date.
                    memberPayment = null
                }
                // ========================================================= Login follow by paid type
                PurchaseCheckMode.NEED_CHECK_PURCHASE_WHEN_LOGIN_PAID_USER -> {
                    logger.info("query purchase result: purchase: ${prp?.isAcknowledged}, -- " +
                        "type: NEED_CHECK_PURCHASE_WHEN_LOGIN_FREE_PAID")
                    when {
                        (prp == null) -> viewExpireAtEvent.postValue(memberPayment?.viewExpireAt)
                        (prp.isAcknowledged) -> viewExpireAtEvent.postValue(memberPayment?.viewExpireAt)
                        else -> {
                            verifyReceipt(prp.purchaseToken) { e -> handleLoginError(e) }
                        }
                    }
                    memberPayment = null
                }
                // ============================================================= Verify receipt
                PurchaseCheckMode.VERIFY_WHEN_RETRY -> {
                    logger.info("query purchase result: purchase: ${prp?.isAcknowledged}, -- " +
                            "type: VERIFY_WHEN_RETRY")
                    when {
                        (prp == null) -> {
                            retryPending = false
                            noPurchaseEvent.postValue(Unit)
                        }
                        (prp.isAcknowledged) -> {
                            // retryPending is true only for retryBackground, so an already
                            // acknowledged purchase found by a background retry stays silent; a
                            // user retry posts restoredEvent.
                            if (!retryPending) {
                                restoredEvent.postValue(Unit)
                            }
                            retryPending = false
                        }
                        else -> verifyReceipt(prp.purchaseToken)
                    }
                }
                else -> {
                    logger.info("query purchase result: purchase: ${prp?.isAcknowledged}, -- type: null")
                    noPurchaseEvent.postValue(Unit)
                }
            }
            // Each mode handles exactly one query result; resetting here means a result nobody
            // asked for falls into the else branch and only posts noPurchaseEvent.
            checkMode = null
        }

        // An acknowledged purchase is queried again in VERIFY_WHEN_RETRY mode so its state is
        // confirmed through the same path as a retry.
        billingRepo.setOnPurchaseAcknowledged { prp ->
            singleCall(200) {
                checkMode = PurchaseCheckMode.VERIFY_WHEN_RETRY
                billingRepo.queryPurchases()
            }
        }

        billingRepo.setOnPurchaseError { code ->
            purchase = null
            // singleCall cancels any pending delayed action, so an error within 200 ms of an
            // acknowledgement also drops the re-query scheduled by that acknowledgement.
            singleCall(200) {
                Logger2.forTag(TAG).info("purchase error: $code")
            }
        }

        billingRepo.setOnProductDetailsLoaded { products ->
            val detail = products.getOrNull(0)
            Logger2.forTag(TAG)
                .info("query product result: productDetails size: ${detail?.productId} ")
            productDetails = detail
            // The price is shown only when the loaded details match the product id from the API;
            // equals on a null productId is false, so the text is cleared.
            if (productDetails != null && productId.equals(productDetails?.productId)) {
                menuPriceText.postValue(resources.getString(R.string.text_price_plan_sub, "$amount"))
            } else {
                menuPriceText.postValue(null)
            }
        }

        billingRepo.setOnPurchaseFinished {
            loading.postValue(false)
        }

        // Billing reconnects at creation only for Google members.
        observeShouldStart()
    }

    /**
     * ## Observe app start
     */
    private fun observeShouldStart() {
        checkSubscriptionStatus { shouldStart ->
            Logger2.forTag(TAG).info("shouldStart: $shouldStart")
            if (shouldStart) {
                billingRepo.reconnect()
            }
        }
    }

    /**
     * Only the most recent action runs: a new call within the delay cancels the previous job, and
     * all jobs end with viewModelScope.
     */
    private fun singleCall(delay: Long, action: () -> Unit) {
        singleCallJob?.cancel()

        singleCallJob = viewModelScope.launch {
            delay(delay)
            action()
        }
    }

    /**
     * The button callback fires before the store details load; any API failure hides it.
     */
    private fun loadMenuProduct(onShowButtonReSub: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = subscriptionRepository.getSubProduct("jp.softbank.mb.baseball.android.iap.m01")
                Logger2.forTag(TAG).info("get product in menu from api result: $resp")
                productId = resp.id
                if (productId != null) {
                    onShowButtonReSub(true)
                    billingRepo.fetchSubscriptionDetails(arrayListOf(productId.orEmpty()))
                } else {
                    onShowButtonReSub(false)
                }
            } catch (e: Exception) {
                Logger2.forTag(TAG).info("get product in menu from api error: ${e.localizedMessage}")
                onShowButtonReSub(false)
            }
        }
    }

    private fun handleLoginError(e: Throwable) {
        clearLoading()
        // Network failures are matched before ErrorMapper so they map to connection or timeout
        // events instead of an HTTP code.
        when (e) {
            is UnknownHostException -> connectionErrorEvent.clear()
            is ConnectException -> connectionErrorEvent.clear()
            is SocketTimeoutException -> timeoutEvent.clear()
            else -> {
                val exception = ErrorMapper.map(e)
                Logger2.forTag(TAG).error("onError code = ${exception.httpCode}")
                when (exception.httpCode) {
                    426 -> {
                        upgradeEvent.clear()
                    }
                    403 -> {
                        forbiddenEvent.clear()
                    }
                    500 -> {
                        pairEvent.setValue(Pair("", resources.getString(R.string.api_error_500)))
                    }
                    503 -> {
                        maintenanceEvent.clear()
                    }
                    // Login shows its own 404 popup, while registration uses notFoundEvent.
                    404 -> {
                        sendLogAdjust(
                            "mk0uj2",
                            "browse",
                            "popup",
                            "iap_error",
                            "android",
                            exception.httpCode.toString()
                        )
                        // setValue needs the main thread; callers reach this from viewModelScope
                        // coroutines.
                        login404ErrorEvent.setValue(
                            Pair(
                                resources.getString(R.string.google_login_error_404_title),
                                resources.getString(R.string.google_login_error_404_message)
                            )
                        )
                    }
                    401 -> {
                        clearUser()
                    }
                    400, 483 -> {
                        sendLogAdjust(
                            "mk0uj2",
                            "browse",
                            "popup",
                            "iap_error",
                            "android",
                            exception.httpCode.toString()
                        )
                        loginErrorWithMessageEvent.setValue(
                            Pair(
                                exception.httpCode.toString(),
                                Pair(
                                    resources.getString(R.string.google_login_error_400_483_title),
                                    resources.getString(R.string.google_login_error_400_483_message)
                                )
                            )
                        )
                    }
                    486 -> {
                        sendLogAdjust(
                            "mk0uj2",
                            "browse",
                            "popup",
                            "iap_error",
                            "android",
                            exception.httpCode.toString()
                        )
                        login486Event.setValue(exception)
                    }
                    else -> {
                        Logger2.exception(e)
                        lastErrorCode.setValue(exception.httpCode)
                    }
                }
            }
        }
    }

    private fun handleRegisterError(e: Throwable) {
        clearLoading()
        when (e) {
            is UnknownHostException -> connectionErrorEvent.clear()
            is ConnectException -> connectionErrorEvent.clear()
            is SocketTimeoutException -> timeoutEvent.clear()
            else -> {
                val exception = ErrorMapper.map(e)
                Logger2.forTag(TAG).error("onError code ${exception.httpCode}")
                when (exception.httpCode) {
                    426 -> upgradeEvent.clear()
                    403 -> forbiddenEvent.clear()
                    500 -> {
                        pairEvent.setValue(Pair("", resources.getString(R.string.api_error_500)))
                    }
                    503 -> maintenanceEvent.clear()
                    404 -> notFoundEvent.clear()
                    401 -> clearUser()
                    400, 483 -> {
                        sendLogAdjust(
                            "mk0uj2",
                            "browse",
                            "popup",
                            "iap_error",
                            "android",
                            exception.httpCode.toString()
                        )
                        registerErrorWithMessageEvent.setValue(
                            Pair(
                                exception.httpCode.toString(),
                                Pair(
                                    resources.getString(R.string.google_register_error_400_483_title),
                                    resources.getString(R.string.google_register_error_400_483_message)
                                )
                            )
                        )
                    }
                    486 -> {
                        sendLogAdjust(
                            "mk0uj2",
                            "browse",
                            "popup",
                            "iap_error",
                            "android",
                            exception.httpCode.toString()
                        )
                        register486Event.setValue(exception)
                    }
                    else -> {
                        Logger2.exception(e)
                        lastErrorCode.setValue(exception.httpCode)
                    }
                }
            }
        }
    }

    private fun applyLoginMember(member: Member?) {
        when {
            (member != null && member.canLogin()) -> {
                sendLogAdjust(
                    "5573yf",
                    "login",
                )
                // Paid members are routed by payment status; other members first check the store
                // for an unacknowledged purchase.
                if (member.type == Member.Type.GOOGLE_PAID) {
                    handleMemberPayment(member)
                } else {
                    memberPayment = member
                    checkMode = PurchaseCheckMode.NEED_CHECK_PURCHASE_WHEN_LOGIN_FREE_USER
                    billingRepo.queryPurchases()
                }
            }
            else -> loginRequiredEvent.clear()
        }
    }

    private fun handleLoginResponse(response: LoginResponse?) {
        when {
            // A new registration takes precedence over the member type.
            response?.isNewlyRegistered == true -> newUserLoginEvent.clear()
            response?.member?.type == Member.Type.GOOGLE_PAID -> {
                when (response.member.paymentStatus) {
                    // COMPLETED and CANCELED both count as paid until isExpired; FAILED and
                    // unknown statuses are unpaid.
                    GooglePaymentStatus.COMPLETED.type -> when {
                        response.member.isExpired -> unpaidLoginEvent.clear()
                        else -> loginPaidEvent.clear()
                    }
                    GooglePaymentStatus.CANCELED.type -> when {
                        response.member.isExpired -> unpaidLoginEvent.clear()
                        else -> loginPaidEvent.clear()
                    }
                    GooglePaymentStatus.FAILED.type -> unpaidLoginEvent.clear()
                    else -> unpaidLoginEvent.clear()
                }
            }
            response?.member?.type == Member.Type.GOOGLE_FREE -> unpaidLoginEvent.clear()
            else -> unpaidLoginEvent.clear()
        }
    }

    enum class PurchaseCheckMode {
        NEED_CHECK_PURCHASE_WHEN_LOGIN_FREE_USER,
        NEED_CHECK_PURCHASE_WHEN_LOGIN_PAID_USER,
        VERIFY_WHEN_RETRY,
    }

    // Google Play billing =====================================================================================================
    // =========================================================================================================================

    private fun logReceiptError(code: String) {
        sendLogAdjust("1lj7rv", "status_change", "receipt_error", "iap", "android", code)
    }

    internal fun verifyReceipt(token: String?, onFailure: ((Throwable) -> Unit)? = null) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // A null token is sent as an empty string rather than skipping the request.
                val resp = subscriptionRepository.verifySubscription(token ?: "")
                loading.postValue(false)
                // registeredResult picks the analytics label: true for register, false for
                // reapply, null sends nothing.
                when (registeredResult) {
                    true -> {
                        sendLogAdjust("1lj7rv", "status_change", "register", "iap", "android")
                    }
                    false -> {
                        sendLogAdjust("1lj7rv", "status_change", "reapply", "iap", "android")
                    }
                    else -> {}
                }

                Logger2.forTag(TAG).info("verify success")
                // COMPLETED and CANCELED both count as valid until expiry; any other status is
                // invalid.
                val isValid = when (resp.paymentStatus) {
                    GooglePaymentStatus.COMPLETED.type -> !resp.isExpired
                    GooglePaymentStatus.CANCELED.type -> !resp.isExpired
                    else -> false
                }
                verifyResultEvent.postValue(isValid)
            } catch (e: Throwable) {
                loading.postValue(false)
                if (onFailure != null) {
                    val code = ErrorMapper.map(e).httpCode
                    // 411 always goes to handleVerifyError, even when a login handler was passed,
                    // so recoverErrorEvent still fires during login.
                    if (code != 411) {
                        onFailure(e)
                    } else {
                        handleVerifyError(e)
                    }

                } else {
                    handleVerifyError(e)
                }
            }
        }
    }

    /**
     * Open so subclasses can handle verification failures differently.
     */
    open fun handleVerifyError(throwable: Throwable) {
        val log = Logger2.forTag(TAG)
        log.error("verify error: ${throwable.localizedMessage}")
        when (throwable) {
            is UnknownHostException -> connectionErrorEvent.clear()
            is ConnectException -> connectionErrorEvent.clear()
            is SocketTimeoutException -> timeoutEvent.clear()
            else -> {
                val ex = ErrorMapper.map(throwable)
                Logger2.forTag(TAG).error("onError code: ${ex.httpCode}")
                when (ex.httpCode) {
                    401 -> clearUser()
                    426 -> upgradeEvent.clear()
                    503 -> maintenanceEvent.clear()
                    409 -> {
                        logReceiptError(ex.httpCode.toString())
                        // The flag tells the view whether this 409 came from a background retry.
                        retryFlagEvent.setValue(retryPending)
                    }
                    400 -> {
                        logReceiptError(ex.httpCode.toString())
                        retryErrorEvent.setValue(Pair(retryPending, ex))
                    }
                    411 -> {
                        logReceiptError(ex.httpCode.toString())
                        recoverErrorEvent.setValue(ex)
                    }
                    else -> {
                        logReceiptError(ex.httpCode.toString())
                        retryErrorEvent.setValue(Pair(retryPending, ex))
                    }
                }
            }
        }
        // After a failed background retry the store is queried once more; retryPending is cleared
        // first so this cannot repeat, and queryPurchases sets checkMode to null, so that result
        // only posts noPurchaseEvent.
        if (retryPending) {
            retryPending = false
            queryPurchases()
        }
    }

    /**
     * Runs only for members who could subscribe; retryPending marks the result as coming from the
     * background so restoredEvent is suppressed.
     */
    fun retryBackground() { singleCall(200) {
        Logger2.forTag(TAG).info("retry background ...")
        if (checkSubscribed()) {
            checkMode = PurchaseCheckMode.VERIFY_WHEN_RETRY
            retryPending = true
            billingRepo.queryPurchases()
        }
    }}

    fun queryPurchases() {
        checkSubscriptionStatus { shouldCheck ->
            if (shouldCheck) {
                Logger2.forTag(TAG).info("queryPurchases subscription")
                // With checkMode null the result always posts noPurchaseEvent, whatever purchase
                // is found.
                checkMode = null
                if (retryPending) {
                    retryPending = false
                }
                billingRepo.queryPurchases()
            }
        }
    }

    fun fetchProductList() {
        viewModelScope.launch {
            try {
                val resp = subscriptionRepository.getSubProduct("jp.softbank.mb.baseball.android.iap.m01")
                Logger2.forTag(TAG).info("get product from api result: $resp")

                // amount and productId are stored before the details load because the details
                // callback compares the id and formats the amount.
                amount = resp.amount
                productId = resp.id

                // A null id leaves no product to buy, so the price text is cleared.
                if (productId != null) {
                    billingRepo.fetchSubscriptionDetails(arrayListOf(productId.orEmpty()))
                } else {
                    menuPriceText.value = null
                }
            } catch (e: Exception) {
                Logger2.forTag(TAG).info("get product from api error: ${e.localizedMessage}")
                onError(e)
                menuPriceText.value = null
            }
        }
    }

    fun loginWithGoogle(token: String) {
        Logger2.forTag(TAG).info("login with google")
        showLoading()
        viewModelScope.launch {
            try {
                // A fresh session token is generated before every login attempt.
                generateToken()
                val response = userRepository.loginWithIdToken(token)
                // Loading is cleared before applyLoginMember, which may start another purchase
                // query.
                clearLoading()
                applyLoginMember(response.member)
            } catch (e: Throwable) {
                handleLoginError(e)
            }
        }
    }

    fun registerWithGoogle(idToken: String) {
        showLoading()
        Logger2.forTag(TAG).info("register with google")
        viewModelScope.launch {
            try {
                generateToken()
                // Registration uses reLoginWithIdToken and is handled by handleLoginResponse
                // instead of applyLoginMember.
                val response = userRepository.reLoginWithIdToken(idToken)
                clearLoading()
                handleLoginResponse(response)
            } catch (e: Throwable) {
                handleRegisterError(e)
            }
        }
    }

    fun retrySubscription() { singleCall(200) {
        when(checkSubscribed()) {
            true -> {
                showLoading()
                Logger2.forTag(TAG).info("retry subscription")
                checkMode = PurchaseCheckMode.VERIFY_WHEN_RETRY
                // Clearing retryPending makes an acknowledged purchase post restoredEvent.
                if (retryPending) {
                    retryPending = false
                }
                billingRepo.queryPurchases()
            }
            else -> {
                noPurchaseEvent.postValue(Unit)
            }
        }
    }}

    // Google purchase handle
    fun launchPurchase(activity: Activity, onError: () -> Unit) {
        Logger2.forTag(TAG).info("productId: $productId --- productDetail.productId: ${productDetails?.productId}")
        val detail = productDetails
        if (detail != null) {
            // The purchase starts only if the loaded details still match the current productId;
            // otherwise onError is called.
            if (productId.equals(detail.productId)) {
                launchBillingFlow(activity)
            } else {
                onError()
            }
        } else {
            onError()
        }
    }

    fun launchBillingFlow(activity: Activity) {
        if (productId != null) {
            Logger2.forTag(TAG).info("buy sub")
            if (retryPending) {
                retryPending = false
            }
            // The first offer is used; without an offer token no flow starts and lastErrorCode is
            // set to null.
            val offerToken = productDetails
                ?.subscriptionOfferDetails
                ?.firstOrNull()
                ?.offerToken
            if (offerToken.isNullOrEmpty()) {
                lastErrorCode.value = null
            } else {
                billingRepo.launchBillingFlow(activity, productDetails, offerToken)
            }
        }
    }

    /**
     * Only subscription events are reset; login events keep their state.
     */
    fun resetEvents() {
        dismissEvent.clear()
        retryErrorEvent.clear()
        recoverErrorEvent.clear()
        retryFlagEvent.clear()
        subscribeButtonEvent.clear()
        restoredEvent.clear()
    }

    fun checkResubscribeNeeded(onShowButtonReSub: (Boolean) -> Unit) {
        val member = userRepository.getInitResponse()?.member
        when {
            (member?.type == Member.Type.GOOGLE_PAID) -> when (true) {
                (member.paymentStatus == GooglePaymentStatus.COMPLETED.type && member.isExpired) -> loadMenuProduct(onShowButtonReSub)
                (member.paymentStatus == GooglePaymentStatus.CANCELED.type && member.isExpired) -> loadMenuProduct(onShowButtonReSub)
                (member.paymentStatus == GooglePaymentStatus.FAILED.type) -> loadMenuProduct(onShowButtonReSub)
                else -> onShowButtonReSub(true)
            }
            else -> onShowButtonReSub(true)
        }
    }

    /**
     * Consumes the background flag, so a second call returns false until the app goes to the
     * background again.
     */
    fun checkAndResumeSubscription(applicationContext: Context): Boolean {
        val app = applicationContext as? MainApplication
        if (app != null && app.inBackground) {
            app.inBackground = false
            return checkSubscribed()
        }
        return false
    }

    // Auth check for subscription =============================================================================================
    // =========================================================================================================================
    private fun checkSubscribed(): Boolean {
        val member = userRepository.getInitResponse()?.member
        return when (member?.type) {
            Member.Type.GOOGLE_FREE -> true
            Member.Type.GOOGLE_PAID -> when (true) {
                (member.paymentStatus == GooglePaymentStatus.COMPLETED.type && member.isExpired) -> true
                (member.paymentStatus == GooglePaymentStatus.CANCELED.type && member.isExpired) -> true
                (member.paymentStatus == GooglePaymentStatus.FAILED.type) -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * True for any Google member, free or paid; the callback runs synchronously.
     */
    private fun checkSubscriptionStatus(onCheck: (Boolean) -> Unit) {
        val member = userRepository.getInitResponse()?.member
        val bToStart = when (member?.type) {
            Member.Type.GOOGLE_FREE -> true
            Member.Type.GOOGLE_PAID -> true
            else -> false
        }
        onCheck(bToStart)
    }

    // Generates a new random session token
    private fun generateToken() {
        sessionToken = AppUtils.generateRandomStringOfLength(64)
    }

    /**
     * A completed but expired payment only shows the expiry date; canceled-and-expired or failed
     * payments check the store for a pending purchase; unknown statuses do nothing.
     */
    private fun handleMemberPayment(member: Member?) { when {
        (member?.paymentStatus == GooglePaymentStatus.COMPLETED.type) -> when {
            member.isExpired -> viewExpireAtEvent.postValue(member.viewExpireAt)
            else -> paidUserEvent.postValue(Unit)
        }
        (member?.paymentStatus == GooglePaymentStatus.CANCELED.type) -> when {
            member.isExpired -> {
                sendLogAdjust(
                    "mk0uj2",
                    "browse",
                    "popup",
                    "iap_error",
                    extra2 = member.viewExpireAt,
                )
                memberPayment = member
                checkMode = PurchaseCheckMode.NEED_CHECK_PURCHASE_WHEN_LOGIN_PAID_USER
                billingRepo.queryPurchases()
            }
            else -> paidUserEvent.postValue(Unit)
        }
        (member?.paymentStatus == GooglePaymentStatus.FAILED.type) -> {
            sendLogAdjust(
                "mk0uj2",
                "browse",
                "popup",
                "iap_error",
                extra2 = member.viewExpireAt,
            )
            memberPayment = member
            checkMode = PurchaseCheckMode.NEED_CHECK_PURCHASE_WHEN_LOGIN_PAID_USER
            billingRepo.queryPurchases()
        }
        else -> { }
    }}

    fun setRetryPending(isPending: Boolean) {
        retryPending = isPending
    }

    fun getRegisteredResult(): Boolean? {
        return registeredResult
    }

    fun setRegisteredResult(result: Boolean?) {
        registeredResult = result
    }

    fun isRetryPending(): Boolean {
        return retryPending
    }

    /**
     * False when no purchase is known; set by each query result and cleared on a purchase error.
     */
    fun hasUnverifiedPurchase(): Boolean {
        return purchase?.isAcknowledged == false
    }

    override fun onCleared() {
        // The billing connection is closed before the ViewModel is cleared.
        billingRepo.endConnection()
        Logger2.forTag(TAG).info("end connect billing ")
        super.onCleared()
    }
}
