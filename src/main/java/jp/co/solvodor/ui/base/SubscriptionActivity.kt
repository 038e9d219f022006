/*
 * Extends the base screen with subscription and Google sign-in handling for view models derived
 * from BaseSubscriptionViewModel. onCreate runs the base setup first, then init subscribes to
 * recoverErrorEvent, which re-queries purchases, logs, re-initialises the view model and shows a
 * receipt error dialog. onStart asks the view model whether to retry in the background.
 * restorePurchases and verifySubscription start a sign-in that feeds the returned token to login
 * or register.
 */
package jp.co.solvodor.ui.base

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import jp.co.solvodor.data.remote.BaseException
import jp.co.solvodor.utils.LoginGoogleManager
import jp.co.solvodor.utils.showCustomDialog
import jp.softbank.mb.baseball.R

abstract class SubscriptionActivity<ViewBinding : ViewDataBinding, ViewModel : BaseSubscriptionViewModel> :
    BaseActivity<ViewBinding, ViewModel>() {


    /**
     * Created in init; only cancelPurchaseCheck uses it, while each sign-in flow builds its own
     * LoginGoogleManager.
     */
    private var purchaseChecker: LoginGoogleManager? = null
    /**
     * Latest receipt error dialog, kept so a new recover error can cancel it before showing
     * another.
     */
    var errorDialog: AlertDialog? = null

    fun vm(): ViewModel = viewModel

    /**
     * isLogin picks where the token goes: true calls loginWithGoogle, false calls
     * registerWithGoogle. Failures show the exception's localized message, which may be null, and
     * the third callback only sends a log.
     */
    private fun startSubscriptionCheck(isLogin: Boolean) {
        val signUpOrSignInWithGoogle = LoginGoogleManager(
            this,
            lifecycleScope
        )
        signUpOrSignInWithGoogle.signUpOrSignInWithGoogle(
            { token ->
                if (isLogin) {
                    vm().loginWithGoogle(token)
                } else {
                    vm().registerWithGoogle(token)
                }
            },
            { error: Exception? ->
                showCustomDialog(
                    null,
                    error?.localizedMessage,
                    getString(R.string.close)
                )
            }, {
                vm().sendLogAdjust(
                    "998kdo",
                    "user_action",
                    "sign_in",
                    "cancel",
                    "tap",
                    null, "android"
                )
            })
    }

    override fun  onStart() {
        super.onStart()
        // Runs on every start, including returns from the background.
        refreshIfNeeded()
    }

    private fun refreshIfNeeded() {
        val isApplicationShowAfterBackground =
            vm().checkAndResumeSubscription(applicationContext)
        // retryBackground runs only when checkAndResumeSubscription returns true.
        if (isApplicationShowAfterBackground) {
            vm().retryBackground()
        }
    }

    private fun init() {
        purchaseChecker = LoginGoogleManager(this, lifecycleScope)
        // Null values are ignored. For a real error the order is: query purchases, cancel any open
        // error dialog, log with the HTTP code, reInit, then show the new dialog.
        vm().recoverErrorEvent.observe(this) { recoverError: BaseException? ->
            if (recoverError == null) return@observe
            vm().queryPurchases()
            if (errorDialog?.isShowing == true)
                errorDialog?.cancel()
            vm().sendLogAdjust(
                "mk0uj2",
                "browse",
                "popup",
                "iap_error",
                "android",
                recoverError.httpCode.toString()
            )
            vm().reInit()
            showVerifyReceiptError(recoverError.httpCode)
        }
    }

    /**
     * A null code is logged as the text "null", since Kotlin's toString on a null receiver returns
     * that.
     */
    private fun showVerifyReceiptError(code: Int?) {
        errorDialog =
            showCustomDialog(
                getString(R.string.verify_receipt_error_411_title),
                getString(R.string.verify_receipt_error_411_message),
                getString(R.string.close),
                {
                    vm().sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "iap_error",
                        "tap",
                        code.toString(), "android"
                    )
                    // Pressing the close button logs first and then sets subscribeButtonEvent to
                    // true for its observers.
                    vm().subscribeButtonEvent.value = true
                }
            )
    }

    /**
     * Restore uses the login path (isLogin = true); verifySubscription uses the register path.
     */
    fun restorePurchases() {
        startSubscriptionCheck(true)
    }

    fun setAutoRenewal(isRenewal: Boolean) {
        // Passes the flag straight to the view model's setRegisteredResult.
        vm().setRegisteredResult(isRenewal)
    }

    fun verifySubscription() {
        startSubscriptionCheck(false)
    }

    fun reportUnpaidStatus() {
        vm().sendLogAdjust(
            "1lj7rv", "status_change",
            "iap_unpaid", "iap",
            "android"
        )
    }

    fun cancelPurchaseCheck() {
        purchaseChecker?.signOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the binding and base observers exist before
        // recoverErrorEvent is observed.
        init()
    }
}
