/*
 * Shows the terms-of-service screen and gates its skip, login and sign-up actions on the agree
 * checkbox, then sends the user to the main flow, to subscription or to a web view. A tap made
 * before agreeing sets a pending flag, and the agreeChecked observer runs that action once the box
 * is ticked. Login runs in a separate activity; its result, events from the activity-scoped
 * StartViewModel and a VERIFY_RESULT saved-state entry all end in navigateNext. navigateNext
 * navigates to main and then finishes the host activity. onViewCreated wires the listeners, loads
 * the screen and only then calls observeViewModel.
 */
package jp.co.solvodor.ui.screen.termsofservice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.BaseTermOfServiceBinding
import dagger.hilt.android.AndroidEntryPoint
import app.setting.TermsOfServiceHiltFragment as BaseFragment
import navigation.MainNavDirections
import navigation.TermsOfServiceFragmentArgs
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.login.LoginActivity
import jp.co.solvodor.ui.screen.start.StartViewModel
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.setOnSingleClick
import jp.co.solvodor.utils.setSafeOnClickListener
import jp.co.solvodor.utils.showAlertDialog
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class TermsOfServiceFragment : BaseFragment<BaseTermOfServiceBinding, TermOfServiceViewModel>() {

    /**
     * Set by the skip tap; the agreeChecked observer clears it and navigates once the box turns
     * ticked.
     */
    private var signUpPending: Boolean = false
    /**
     * Set by the login tap while not agreed; the agreeChecked observer clears it and starts the
     * login activity after agreement.
     */
    private var loginPending: Boolean = false
    /**
     * Passed to toMain on every navigateNext call; only the skip tap sets it, and nothing here
     * resets it.
     */
    private var skipMode: Boolean = false

    override val viewModel: TermOfServiceViewModel by viewModels()

    override val layoutId = R.layout.fragment_terms_of_service

    /**
     * Scoped to the host activity, so events raised elsewhere in the start flow reach this screen.
     */
    private val startViewModel: StartViewModel by activityViewModels()

    private val navArgs by navArgs<TermsOfServiceFragmentArgs>()

    /**
     * Back leaves through the main flow rather than popping, with isFirstLogin the inverse of
     * isInitialized: an initialized app passes false.
     */
    override fun onBackRequested(isInitialized: Boolean) {
        navigateNext(false, !isInitialized)
    }

    /**
     * The defaults (not upgrade, first login) serve the skip path and a login result that has no
     * VERIFY_RESULT extra.
     */
    private fun navigateNext(isUpgrade: Boolean = false, isFirstLogin: Boolean = true) {
        // Clears the loading state that onViewCreated turned on.
        viewModel.setLoading(false)

        try {
            if (isUpgrade) {
                // Only the upgrade path marks the application as initialized.
                mainApplication?.initialized = true
            }

            findNavControllerOrNull()?.navigate(
                MainNavDirections.toMain(
                    navArgs.deepLinkObject,
                    skipMode,
                    isUpgrade,
                    isFirstLogin
                )
            )
        } catch (e: IllegalStateException) {
            // If the full navigation throws IllegalStateException, it is retried with no deep link
            // and the toMain defaults for the remaining flags.
            findNavControllerOrNull()?.navigate(
                MainNavDirections.toMain(null, skipMode)
            )
        }

        // Runs after either branch, and also when no nav controller was found.
        activity?.finish()
    }

    private fun startLoginActivity() {
        activity?.let {
            // Blocks repeated taps while the login activity is open; onResume turns it back on.
            viewBinding.tvLoginYahoo.isClickable = false
            // Cookies are cleared before each login attempt, so the login page starts without an
            // earlier web session.
            CookieManager.getInstance().removeAllCookies(null)
            val intent = Intent(it, LoginActivity::class.java)
            // Request code 1004 is matched in onActivityResult.
            startActivityForResult(intent, 1004)
        }
    }

    private fun observeViewModel() {
        // Another destination may write VERIFY_RESULT into this entry's saved state; only true
        // continues, as a returning user (not upgrade, not first login).
        findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("VERIFY_RESULT")
            ?.observe(viewLifecycleOwner) { isVerifySuccess ->
                if (isVerifySuccess) {
                    navigateNext(false, false)
                }
            }

        startViewModel.subscriptionEvent.observe(viewLifecycleOwner) {
            findNavControllerOrNull()?.navigate(
                MainNavDirections.toSubscription(
                    isNewBuy = true,
                    isOpenFirstSub = true
                )
            )
        }
        // A paid login continues as a returning user.
        startViewModel.loginPaidEvent.observe(viewLifecycleOwner) {
            navigateNext(false, false)
        }
        startViewModel.upgradeEvent.observe(viewLifecycleOwner) {
            // An upgrade marks the app initialized and is treated as a first login.
            navigateNext(true, true)
        }
        startViewModel.register486Event.observe(viewLifecycleOwner) {
            // The dialog uses fixed strings; only the close tap is logged, with the event's
            // httpCode as extra2.
            dialogHost?.showAlertDialog(
                title = getString(R.string.error_title_486),
                message = getString(R.string.error_message_486),
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "popup",
                        value = "iap_error",
                        extra1 = "tap",
                        extra2 = it.httpCode.toString(),
                        extra3 = "android"
                    )
                }
            )
        }
        startViewModel.registerErrorWithMessageEvent.observe(viewLifecycleOwner) {
            // The event's first value is logged as extra2, and its second value is a pair holding
            // the title and the message.
            dialogHost?.showAlertDialog(
                title = it.second.first,
                message = it.second.second,
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "popup",
                        value = "iap_error",
                        extra1 = "tap",
                        extra2 = it.first,
                        extra3 = "android"
                    )
                }
            )
        }
        viewBinding.layoutSignUpGoogle.layoutSignUpGoogle.setClickSafe {
            viewModel.sendLogAdjust(
                category = "998kdo",
                action = "user_action",
                label = "welcome",
                value = "register",
                extra1 = "tap",
                extra3 = "android"
            )
            // The outcome of verification comes back through the StartViewModel events observed
            // above.
            listener?.verifySubscription()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, such as the user backing out, are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1004 -> {
                    if (data?.hasExtra("VERIFY_RESULT") == true) {
                        // hasExtra guards the read, so the false default is never used. A trial
                        // (true) gives navigateNext(false, false); false gives navigateNext(true,
                        // true), an upgrade and first login.
                        val isTrial =
                            data.getBooleanExtra("VERIFY_RESULT", false)
                        navigateNext(!isTrial, !isTrial)
                    } else {
                        navigateNext()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the clickability removed in startLoginActivity when the fragment resumes after
        // the login activity.
        viewBinding.tvLoginYahoo.isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays on until navigateNext clears it.
        viewModel.setLoading(true)

        viewBinding.run {
            // This viewModel is the binding's nullable variable, so the listeners below are
            // attached only when the binding has it set.
            viewModel?.let { vm ->
                vm.agreeChecked.observe(viewLifecycleOwner) { checked ->
                    vm.setAgreed(checked)
                    postAction {
                        // Unticking shows the agree error. Ticking runs at most one pending
                        // action, and sign-up takes priority over login.
                        if (!checked) {
                            vm.showAgreeError()
                        } else if (signUpPending) {
                            signUpPending = false

                            // Disables skip so that a second tap cannot start the navigation
                            // again.
                            tvSkipLogin.isClickable = false
                            navigateNext()
                        } else if (loginPending) {
                            loginPending = false
                            startLoginActivity()
                        }
                    }
                }
                tvSkipLogin.setClickSafe {
                    this@TermsOfServiceFragment.viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "welcome",
                        value = "skipstart",
                        extra1 = "tap"
                    )
                    // The flags are set even when the box is not ticked, so ticking it later
                    // completes the skip through the observer.
                    postAction {
                        skipMode = true
                        signUpPending = true
                        if (vm.agreeChecked.value == true) {
                            navigateNext()
                        } else {
                            viewBinding.viewModel?.showAgreeError()
                        }
                    }
                }
                tvTermOfUse.setSafeOnClickListener {
                    postAction {
                        findNavControllerOrNull()?.navigate(
                            MainNavDirections.toWebView(
                                "https://app.example/service/terms/terms.html?app=1"
                            )
                        )
                    }
                }
                tvPrivacy.setSafeOnClickListener {
                    this@TermsOfServiceFragment.viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "iap_register",
                        value = "privacy_policy",
                        extra1 = "tap",
                        extra3 = "android"
                    )
                    postAction {
                        findNavControllerOrNull()?.navigate(
                            MainNavDirections.toWebView(
                                url = "https://corp.example/privacy/contact/policy/"
                            )
                        )
                    }
                }
                tvLoginYahoo.setSafeOnClickListener {
                    this@TermsOfServiceFragment.viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "welcome",
                        value = "login_select",
                        extra1 = "tap"
                    )
                    postAction {
                        // When the user has already agreed, the flag is cleared at once, so a
                        // later tick does not launch login a second time.
                        loginPending = true
                        if (vm.agreeChecked.value == true) {
                            loginPending = false
                            startLoginActivity()
                        } else {
                            this@TermsOfServiceFragment.viewModel.showAgreeError()
                        }
                    }
                }
            }
        }
        viewBinding.tvAppPolicy.setOnSingleClick {
            viewModel.sendLogAdjust(
                category = "998kdo",
                action = "user_action",
                label = "iap_register",
                value = "app_policy",
                extra1 = "tap",
                extra3 = "android"
            )
            postAction {
                findNavControllerOrNull()?.navigate(
                    MainNavDirections.toWebView(
                        "https://app.example/service/policy/app-policy.html?app=1"
                    )
                )
            }
        }

        // Shows the agreement error on entry when the box is not ticked, including when the value
        // is still null.
        if (viewModel.agreeChecked.value != true) {
            viewModel.showAgreeError()
        }

        viewModel.sendLogAdjust(
            category = "mk0uj2",
            action = "browse",
            label = "welcome"
        )
        viewModel.loadScreen()

        // The observers are registered last, after loadScreen has been requested.
        observeViewModel()
    }

    companion object {

        fun newInstance(): TermsOfServiceFragment {
            return TermsOfServiceFragment()
        }
    }
}
