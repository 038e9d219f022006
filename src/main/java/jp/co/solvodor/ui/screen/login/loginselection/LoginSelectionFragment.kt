/*
 * Shows the login choice screen and reports a verification outcome to the hosting activity:
 * success and failure paths set RESULT_OK with a boolean "VERIFY_RESULT" extra and finish, while
 * the close tap and the missing-type case finish without setting a result in this fragment. The
 * view model is shared with the activity, so loginType and isAuthorizing outlive this fragment's
 * view. Choosing a provider stores the type, clears web cookies and navigates to registration. On
 * view creation it resumes a pending authorization, wires taps that log an event first, then
 * subscribes to view-model events that show dialogs or end the activity.
 */
package jp.co.solvodor.ui.screen.login.loginselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBinding2 as LoginBinding
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.login.LoginViewModel
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.showAlertDialog
import jp.softbank.mb.baseball.R
import app.hilt.loginselection.LoginNavigationDirections
import app.hilt.loginselection.LoginSelectionHiltFragment

@AndroidEntryPoint
class LoginSelectionFragment : LoginSelectionHiltFragment<LoginBinding, LoginViewModel>() {
    /**
     * activityViewModels gives every fragment of the same activity one instance, so the loginType
     * stored before navigating away is still there when this view is created again.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override val layoutId: Int
        get() = R.layout.fragment_login_selection

    /**
     * After the base handling runs, the outcome becomes the activity result and the screen closes.
     */
    override fun onVerifyResult(isVerified: Boolean) {
        super.onVerifyResult(isVerified)
        setResultAndFinish(isVerified)
    }

    private fun setResultAndFinish(verifyResult: Boolean) {
        // The result code is RESULT_OK for both outcomes, so the caller must read the boolean
        // extra to tell success from failure; when the fragment is detached both calls do nothing.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("VERIFY_RESULT", verifyResult))
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is created again during an authorization, the stored type restarts login;
        // with no stored type there is nothing to resume, so the activity closes.
        if (viewModel.isAuthorizing) {
            val loginType = viewModel.loginType
            if (loginType == null) {
                activity?.finish()
            } else {
                loginWithType(loginType)
            }
        }

        // This browse event is logged on each view creation, including when the user comes back to
        // this screen.
        viewModel.sendLogAdjust("mk0uj2", "browse", "login_select")

        viewBinding.logoImage.setClickSafe {
            // Finishing is passed as the trailing lambda to sendLogAdjust instead of being called
            // directly, so it happens only when the view model invokes it.
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action",
                "login_select",
                "close",
                "tap",
            ) {
                activity?.finish()
            }
        }
        viewBinding.thirdText.setClickSafe {
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action",
                "login_select",
                "y_login",
                "tap",
            )

            // The third text maps to YPREMIUM and the first text to HAWKS; both start login
            // through runSafely.
            runSafely { loginWithType(LoginType.YPREMIUM) }
        }
        viewBinding.firstText.setClickSafe {
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action",
                "login_select",
                "htv_login",
                "tap",
            )
            runSafely { loginWithType(LoginType.HAWKS) }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // If the activity reference is null the dialog is skipped silently; its close button only
        // logs the HTTP code and leaves the screen open.
        viewModel.login486Event.observe(viewLifecycleOwner) { error486 ->
            baseActivity?.showAlertDialog(
                title = getString(R.string.error_title_486),
                message = getString(R.string.error_message_486),
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "iap_error",
                        "tap",
                        error486.httpCode.toString(),
                        "android",
                    )
                },
            )
        }
        // The pair's first value is the title and the second the message; the logged code is
        // always the fixed "404".
        viewModel.login404ErrorEvent.observe(viewLifecycleOwner) { serverError ->
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = serverError.first,
                message = serverError.second,
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "iap_error",
                        "tap",
                        "404",
                        "android",
                    )
                },
            )
        }
        // The payload is a nested pair: first is the code string that gets logged, second holds
        // the title and message.
        viewModel.loginErrorWithMessageEvent.observe(viewLifecycleOwner) { message ->
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = message.second.first,
                message = message.second.second,
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "iap_error",
                        "tap",
                        message.first,
                        "android",
                    )
                },
            )
        }
        viewModel.loginRequiredEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = getString(R.string.dialog_login_error_not_registered_canceled_title),
                message = getString(R.string.dialog_login_error_not_registered_canceled_message),
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "signup",
                        "tap",
                    )
                },
            )
        }
        // Only this dialog also ends the screen, with a false result after logging; it logs
        // expireAt without the "android" value the other error popups send.
        viewModel.viewExpireAtEvent.observe(viewLifecycleOwner) { expireAt ->
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = getString(R.string.dialog_google_login_error_title),
                message = getString(R.string.dialog_google_login_error_message),
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        "998kdo",
                        "user_action",
                        "popup",
                        "iap_error",
                        "tap",
                        expireAt,
                    )

                    setResultAndFinish(false)
                },
            )
        }
        // Paid-user and subscription-check events close the screen at once with true or false,
        // showing no dialog.
        viewModel.paidUserEvent.observe(viewLifecycleOwner) {
            setResultAndFinish(true)
        }
        viewModel.subscriptionCheckEvent.observe(viewLifecycleOwner) {
            setResultAndFinish(false)
        }
        // resetEvents runs between the two groups of registrations, so moving it changes which
        // observers are attached when it runs.
        viewModel.resetEvents()

        viewModel.retryFlagEvent.observe(viewLifecycleOwner) { show ->
            if (show == false) {
                setResultAndFinish(false)
            }
        }
        viewModel.retryErrorEvent.observe(viewLifecycleOwner) { error ->
            if (error?.first == false) {
                setResultAndFinish(false)
            }
        }

        viewBinding.headerBinding.rootLayout.setClickSafe {
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action",
                "login_select",
                "google_login",
                "tap",
            )
            // If navigableActivity is null the header tap only logs and no restore starts.
            navigableActivity?.restorePurchases()
        }
    }

    private fun loginWithType(type: LoginType) {
        // Stored before navigating so the shared view model carries the chosen provider to
        // registration and to a later resume in onViewCreated.
        viewModel.loginType = type
        // Start the login flow without a leftover web session.
        CookieManager.getInstance().removeAllCookies(null)
        // When no nav controller is found, the type is still stored and cookies cleared, but the
        // screen stays where it is.
        findNavControllerOrNull()?.navigate(
            LoginNavigationDirections.actionRegistration(),
        )
    }
}
