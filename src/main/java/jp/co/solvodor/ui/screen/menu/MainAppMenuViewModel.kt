/*
 * Drives the app menu screen: it loads the member from the user API and turns member type and
 * payment status into a status label, an action button's label, visibility and enabled state, and
 * a pending subscription action. getMemberType is the entry point for this. It stores the type
 * first, then updateActionButtons and getMemberLabel read it, and the Google branches overwrite
 * button state last. handleActionClick later dispatches on whatever action that pass stored. The
 * footer menu list is filtered by whether the member can view premium content, and logout and
 * account deletion re-run these loaders. Results and errors reach the UI through LiveData and
 * single-event LiveData.
 */
package jp.co.solvodor.ui.screen.menu

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.MenuApi
import app.api.SubscriptionApi
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import payment.GooglePaymentStatus
import payment.PaymentStatus
import screen.ScreenType
import javax.inject.Inject
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Menu
import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.softbank.mb.baseball.R.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import errors.ErrorMapper

@HiltViewModel
class MainAppMenuViewModel @Inject constructor(
    private val menuRepository: MenuApi, private val flavorRepository: UserApi,
    private val subscriptionRepository: SubscriptionApi,
    private val userRepository: AuthRepository
) :
    BaseViewModel() {
    /**
     * Starts as an empty string and is replaced with the loaded member's number, or null when no
     * member is returned.
     */
    val memberNo: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Stays null until updateMenuByPermission succeeds; it is also null when the footer response
     * or its list is null. getAppMenu uses that null to decide whether to report an error.
     */
    val menuList = MutableLiveData<List<Menu>?>()
    /**
     * Defaults to NOT_LOGIN and is also set to NOT_LOGIN when getMember returns null or a member
     * without a type.
     */
    val memberTypeLiveData = MutableLiveData(Member.Type.NOT_LOGIN)
    /**
     * Set only by the Google label paths and read by handleActionClick. It stays null, which means
     * nothing to run, when no Google branch picks an action.
     */
    private var selectedAction: SubscriptionAction? = null

    val memberTypeLabel = MutableLiveData<String?>("")

    /**
     * Filled only by getInitInfo, as a one-shot event.
     */
    val initResponse = SingleEventLiveData<InitResponse?>()

    val testModeLiveData = MutableLiveData(false)


    // ===== Action Button =====
    var defaultButtonState: Boolean = true

    // Visibility state of the action button (hidden initially)
    val buttonVisible = MutableLiveData<Boolean>(false)

    // Label text displayed inside the action button
    val buttonLabel = MutableLiveData<String?>("")

    // Enable / disable state of the action button
    val actionButtonEnabled: SingleEventLiveData<Boolean?> =
        SingleEventLiveData<Boolean?>().apply { setValue(false) }


    /**
     * The three things the action button can trigger; handleActionClick maps each to one of its
     * callbacks.
     */
    enum class SubscriptionAction {
        NAVIGATE_SUBSCRIPTION_REAPPLY,
        NAVIGATE_SUBSCRIPTION_BUY_NEW,
        RETRY_RECEIPT
    }

    var retryFlag: Boolean = false // When set, the retry-receipt action is offered instead of buy/reapply
    val cancelSubscriptionEvent: SingleEventLiveData<Unit?> = SingleEventLiveData()
    /**
     * Starts true and is changed only by getConfigButtonGoogle, which runs its fetch only for
     * members who are not logged in.
     */
    val googleSignupEnabled: SingleEventLiveData<Boolean?> =
        SingleEventLiveData<Boolean?>().apply { setValue(true) }
    val errorEvent: SingleEventLiveData<BaseException> by lazy { SingleEventLiveData() }
    val testModeEnabled = MutableLiveData<Boolean>().apply { setValue(false) }
    /**
     * Receives mapped errors with HTTP code 500 from deleteAccountGoogle, while 400 and 490 go to
     * errorEvent.
     */
    val httpErrorEvent: SingleEventLiveData<BaseException?> by lazy { SingleEventLiveData<BaseException?>() }
    val deleteAccountEvent: SingleEventLiveData<Unit?> by lazy { SingleEventLiveData<Unit?>() }

    /**
     * Used for GOOGLE_PAID members whose status is COMPLETED or CANCELED. An unexpired member gets
     * the member label with the button hidden and cleared. An expired member with retryFlag gets a
     * visible, disabled retry button. Otherwise an expired member gets the reapply button, shown
     * only when defaultButtonState is true, enabled, and selectedAction set to
     * NAVIGATE_SUBSCRIPTION_REAPPLY.
     */
    private fun getExpiredMemberStatusText(member: Member): String {
        return if (!member.isExpired) {
            buttonLabel.setValue("")
            buttonVisible.setValue(false)
            actionButtonEnabled.setValue(true)
            resources.getString(string.menu_google_member)
        } else {
            if (retryFlag) {
                buttonLabel.setValue(resources.getString(string.re_execute_registration))
                buttonVisible.setValue(true)
                actionButtonEnabled.setValue(false)
                selectedAction = SubscriptionAction.RETRY_RECEIPT
                resources.getString(string.title_status_sub_verify_fail)
            } else {
                buttonLabel.setValue(resources.getString(string.button_reapply))
                buttonVisible.setValue(defaultButtonState)
                actionButtonEnabled.setValue(true)
                selectedAction = SubscriptionAction.NAVIGATE_SUBSCRIPTION_REAPPLY

                resources.getString(string.title_status_sub_expired)
            }
        }
    }

    /**
     * Runs after memberTypeLiveData is set. For Google members, test mode is enabled only for
     * GOOGLE_PAID, since isNotGoogleFreeMember is false for GOOGLE_FREE. Every other type also
     * gets the action button hidden and disabled here, because getMemberLabel does not touch the
     * button for them.
     */
    private fun updateActionButtons() {
        when (memberTypeLiveData.value) {
            Member.Type.GOOGLE_FREE, Member.Type.GOOGLE_PAID -> {
                testModeEnabled.setValue(isNotGoogleFreeMember())
            }

            else -> {
                actionButtonEnabled.setValue(false)
                buttonVisible.setValue(false)
                testModeEnabled.setValue(false)
            }
        }
    }

    /**
     * Returns an empty string for a null member and for any type or status not matched below, so
     * memberTypeLabel is then blank.
     */
    private fun getMemberLabel(member: Member?, memberType: Member.Type): String {
        if (member == null) return ""
        var labelString: String = ""
        when (memberType) {
            Member.Type.GOOGLE_FREE, Member.Type.GOOGLE_PAID -> {
                labelString = getGoogleMemberLabel(member, memberType)
            }

            Member.Type.PREMIUM -> {
                // For PREMIUM, a null or blank payment token yields no label. NONE, PROCESS,
                // COMPLETED, VIP and PAYING read as an active premium member, and FAILED reads as
                // ended. CANCELED stays active until isExpired becomes true; for example, a
                // cancelled member who has not yet expired still sees the premium label.
                member.paymentToken?.let { token ->
                    if (token.isNotBlank()) {
                        val status = member.paymentStatus
                        if ((status == PaymentStatus.NONE.type
                                    || status == PaymentStatus.PROCESS.type
                                    || status == PaymentStatus.COMPLETED.type
                                    || status == PaymentStatus.VIP.type)
                            || status == PaymentStatus.PAYING.type) {
                            labelString =
                                resources.getString(string.menu_premium_member)
                        } else if(status == PaymentStatus.FAILED.type) {
                            labelString =
                                resources.getString(string.menu_ended_premium_member)
                        } else if (status == PaymentStatus.CANCELED.type) {
                            labelString = if(!member.isExpired) {
                                resources.getString(string.menu_premium_member)
                            } else {
                                resources.getString(string.menu_ended_premium_member)
                            }
                        }
                    }
                }
            }

            Member.Type.HAWKS -> {
                labelString = resources.getString(string.menu_hawks_member)
            }

            Member.Type.FIVEGLAB -> {
                labelString = resources.getString(string.menu_five_g_lab_member)
            }

            else -> {}
        }
        return labelString
    }

    /**
     * Clears selectedAction first, so a status with no matching branch leaves no stale action for
     * handleActionClick.
     */
    private fun getGoogleMemberLabel(member: Member, memberType: Member.Type): String {
        var labelString: String = ""

        selectedAction = null
        when (memberType) {
            Member.Type.GOOGLE_FREE -> {
                // A GOOGLE_FREE member always gets a visible but disabled button. retryFlag only
                // chooses between the retry and buy-new labels and actions.
                actionButtonEnabled.setValue(false)

                if(retryFlag) {
                    buttonLabel.setValue(resources.getString(string.re_execute_registration))
                    buttonVisible.setValue(true)
                    selectedAction = SubscriptionAction.RETRY_RECEIPT
                    labelString = resources.getString(string.title_status_sub_verify_fail)
                } else {
                    buttonLabel.setValue(resources.getString(string.buy_sub))
                    buttonVisible.setValue(true)
                    selectedAction = SubscriptionAction.NAVIGATE_SUBSCRIPTION_BUY_NEW
                    labelString = resources.getString(string.title_status_not_buy_sub)
                }
            }

            Member.Type.GOOGLE_PAID -> {
                // COMPLETED and CANCELED both defer to the expiry check. FAILED is handled like an
                // expired member, and any other status clears and hides the button.
                if (member.paymentStatus == GooglePaymentStatus.COMPLETED.type) {
                    labelString = getExpiredMemberStatusText(member)
                } else if (member.paymentStatus == GooglePaymentStatus.FAILED.type) {
                    if (retryFlag) {
                        buttonLabel.setValue(resources.getString(string.re_execute_registration))
                        buttonVisible.setValue(true)
                        actionButtonEnabled.setValue(false)
                        selectedAction = SubscriptionAction.RETRY_RECEIPT
                        labelString = resources.getString(string.title_status_sub_verify_fail)
                    } else {
                        buttonLabel.setValue(resources.getString(string.button_reapply))
                        buttonVisible.setValue(defaultButtonState)
                        actionButtonEnabled.setValue(true)
                        selectedAction = SubscriptionAction.NAVIGATE_SUBSCRIPTION_REAPPLY

                        labelString = resources.getString(string.title_status_sub_expired)
                    }
                } else if (member.paymentStatus == GooglePaymentStatus.CANCELED.type) {
                    labelString = getExpiredMemberStatusText(member)
                } else {
                    buttonLabel.setValue("")
                    buttonVisible.setValue(false)
                    actionButtonEnabled.setValue(false)
                }
            }

            else -> {
                buttonLabel.setValue("")
                buttonVisible.setValue(false)
                actionButtonEnabled.setValue(false)
            }
        }
        return labelString
    }

    /**
     * Also true when the type is null or any non-Google type, not only for GOOGLE_PAID.
     */
    fun isNotGoogleFreeMember(): Boolean {
        return memberTypeLiveData.value != Member.Type.GOOGLE_FREE
    }

    /**
     * Each step after the repository logout refreshes state that depended on the session: member
     * type, labels, menu filtering and the sign-up config. getMemberType, updateMenuByPermission
     * and getConfigButtonGoogle each launch their own coroutine, so clearLoading does not wait for
     * them.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                showLoading()
                userRepository.logout()
                if(memberTypeLiveData.value == Member.Type.GOOGLE_FREE || memberTypeLiveData.value == Member.Type.GOOGLE_PAID) {
                    // Uses memberTypeLiveData as it was before the member is reloaded, so only
                    // sessions that were Google members discard a pending cancel-subscription
                    // event.
                    cancelSubscriptionEvent.clear()
                }

                actionButtonEnabled.setValue(false)
                buttonVisible.setValue(false)
                getMemberType()
                if (testModeLiveData.value == true)
                    // Test mode is re-read from isPremium only if it was on; an off state is left
                    // as is.
                    testModeLiveData.setValue(userRepository.isPremium())

                // Passing null means no callback is wanted on completion.
                CookieManager.getInstance().removeAllCookies(null)
                updateMenuByPermission()
                getConfigButtonGoogle()

                clearLoading()

                 sendLogAdjust("m38263","logout")

            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, which is why the result is published with postValue rather than
     * setValue. A null result is ignored, and an equal result is not reposted.
     */
    fun toggleTestMode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val value = testModeLiveData.value ?: false
                val newState = value.not()
                val res = userRepository.switchTestMode(newState)
                res?.let {
                    if (it != testModeLiveData.value)
                        testModeLiveData.postValue(res)
                }
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
        }
    }

    /**
     * The caller supplies the actual navigation. Note that REAPPLY invokes buySubscription while
     * BUY_NEW invokes navigateToSubScreen. With no selected action, the button is hidden and
     * disabled instead of doing nothing.
     */
    fun handleActionClick(
        navigateToSubScreen: () -> Unit,
        retrySubscription: () -> Unit,
        buySubscription: () -> Unit
    ) {
        when (selectedAction) {
            SubscriptionAction.RETRY_RECEIPT -> {
                sendLogAdjust("998kdo", "user_action", "menu", "iap_regi_retry", "tap", null, "android")
                retrySubscription()
            }

            SubscriptionAction.NAVIGATE_SUBSCRIPTION_REAPPLY -> {
                sendLogAdjust("998kdo", "user_action", "menu","reapply", "tap",null,"android")
                buySubscription()
            }

            SubscriptionAction.NAVIGATE_SUBSCRIPTION_BUY_NEW -> {
                sendLogAdjust("998kdo", "user_action", "menu", "iap_unpaid", "tap", null, "android")
                navigateToSubScreen()
            }

            else -> {
                buttonVisible.setValue(false)
                actionButtonEnabled.setValue(false)
            }
        }
    }


    fun updateMenuByPermission() {
        viewModelScope.launch {
            try {
                // A null member counts as not paying, so a logged-out user gets the free-member
                // filter.
                val isPaying = flavorRepository.getMember()?.canViewPremiumContent() == true
                menuList.setValue(menuRepository.getFooterMenus()?.listMenu?.filter {
                    if (isPaying) {
                        it.isPaidMemberDisplayed()
                    }
                    else {
                        it.isFreeMemberDisplayed()
                    }
                })
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
        }
    }


    fun deleteAccountGoogle() {
        viewModelScope.launch {
            try {
                // The response is not inspected; only whether the call throws matters. The failure
                // mapping sends HTTP 500 to httpErrorEvent, 490 and 400 to errorEvent, and every
                // other code to onError.
                subscriptionRepository.getBaseResponse()
                sendLogAdjust("gr3210","acount_delete",null, "iap", "android")
                // logout starts its own coroutine, so deleteAccountEvent is emitted without
                // waiting for logout to finish.
                logout()
                deleteAccountEvent.setValue(Unit)

            } catch (t: Throwable) {
               val error = ErrorMapper.map(t)
                when(error.httpCode) {
                    500 -> { httpErrorEvent.setValue(error) }
                    490, 400 -> { errorEvent.setValue(error) }
                    else ->
                        onError(t)

                }
            }
        }
    }

    fun isTestEnvironment(): Boolean {
        return "prd".contains("dev") || "prd".contains("stg") // only test environment
    }

    fun fakeExpiredAccessAndRefreshToken() {
        viewModelScope.launch {
            try {
                // Any failure is only logged; nothing is shown to the user.
                userRepository.clearAll()
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
        }
    }

    fun fakeExpiredAccessToken() {
        viewModelScope.launch {
            try {
                userRepository.resetState()
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
        }
    }

    fun getAppMenu() {
        Logger2.log("getAppMenu")
        viewModelScope.launch {
            try {
                // The header menu result is discarded; a successful call simply leads to the
                // footer refresh.
                menuRepository.getHeaderMenus()
                updateMenuByPermission()
            } catch (t: Exception) {
                // An error is shown only when no menu has ever been loaded. In both cases the
                // footer filtering is attempted again, so a cached list can still be refreshed.
                if (menuList.value == null) {
                    onError(t)
                }
                    updateMenuByPermission()
            }
        }
    }


    fun getConfigButtonGoogle() {
        Logger2.log("getConfigButtonGoogle")
        viewModelScope.launch {
            val init = userRepository.getInitResponse()
            // The sign-up button config is only fetched for users who are not logged in
            if (init?.member?.type != Member.Type.NOT_LOGIN) return@launch
            try {
                val control = subscriptionRepository.getControlButtons()
                googleSignupEnabled.setValue(control.enableGoogleSignup == true)
            } catch (t: Throwable) {
                // On failure, Google sign-up is enabled rather than hidden.
                googleSignupEnabled.setValue(true)
                Logger2.logError(t)
            }
        }
    }

    /**
     * Only does anything when isTestEnvironment returns true. It then publishes the init response
     * once.
     */
    fun getInitInfo() {
        if (isTestEnvironment()) {
            viewModelScope.launch {
                try {
                    val response = userRepository.getInitResponse()
                    initResponse.setValue(response)

                } catch (t: Throwable) {
                    Logger2.logError(t)
                }
            }
        }
    }

    fun getMemberType() {
        viewModelScope.launch {
            try {
                // Order matters here: memberTypeLiveData must be set before updateActionButtons,
                // which reads it. getMemberLabel runs after updateActionButtons, so for Google
                // types its button state wins.
                val result = flavorRepository.getMember()
                (result?.type ?: Member.Type.NOT_LOGIN).let {
                    memberTypeLiveData.setValue(it)
                    updateActionButtons()
                    val labelString = getMemberLabel(result, it)
                    memberTypeLabel.setValue(labelString)
                    memberNo.setValue(result?.memberNo)
                }
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
            // Logged whether or not the load succeeded, so after a failure this shows the previous
            // type.
            Logger2.log(memberTypeLiveData.value.toString())
        }
    }

    fun getTestMode() {
        viewModelScope.launch {
            try {
                // Whatever isPremium reports becomes the test mode state.
                val result = userRepository.isPremium()
                result.let {
                    testModeLiveData.setValue(it)
                }
            } catch (t: Throwable) {
                Logger2.logError(t)
            }
        }
    }

    // Get user status for the MENU screen
    fun fetchUserStatus(onComplete: () -> Unit) {
        Logger2.log("getUserStatus")
        // Passes the MENU screen type and false to the base class helper, which calls onComplete.
        getUserStatus(flavorRepository,  ScreenType.MENU.type, false,  onComplete)
    }

}
