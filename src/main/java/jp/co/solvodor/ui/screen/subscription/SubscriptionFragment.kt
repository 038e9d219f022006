/*
 * Runs the subscription sign-up screen: it renders tappable legal links, starts billing from the
 * register button and reacts to billing events exposed by the view model reached through
 * subscriptionActivity. onViewCreated sets auto-renewal from the nav args, logs a browse event,
 * then setupLinks wires clicks and observers and finally fetches the product list. Results leave
 * the screen by popping the back stack, sometimes after writing "VERIFY_RESULT" into the previous
 * entry's saved state, or, under StartActivity, by navigating to main and finishing. canRegister
 * is cleared when billing launches and set again in onResume, so repeated taps in between start
 * nothing.
 */
package jp.co.solvodor.ui.screen.subscription

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.BaseSubscriptionBinding
import app.navigation2.SubscriptionHiltFragment as BaseFragment
import app.navigation2.NavGraphDirections
import app.navigation2.SubscriptionFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.start.StartActivity
import jp.co.solvodor.utils.setOnClickSafe
import jp.co.solvodor.utils.showSingleButtonDialog
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class SubscriptionFragment @Inject constructor() : BaseFragment<BaseSubscriptionBinding, SubscriptionViewModel>() {

    override val layoutId: Int = R.layout.fragment_subscription
    override val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Supplies isOpenFirstSub, which changes the close and refresh paths, and isNewBuy, which sets
     * auto-renewal when the view is created.
     */
    private val navArgs: SubscriptionFragmentArgs by navArgs()

    // Blocks a second billing flow until the screen is resumed again
    private var canRegister = true

    /**
     * Makes only the first occurrence of subText clickable, so subText must appear in fullText;
     * for fullText "Terms here" and subText "here", start is 6 and end is 10.
     */
    private fun setLinkText(view: AppCompatTextView, fullText: String, subText: String, @ColorRes colorHighlight: Int, onClick: () -> Unit) {
        val spannableString = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The highlight colour is resolved from the resource on each draw through
                // requireContext, so it follows the current context's theme.
                ds.color = ContextCompat.getColor(requireContext(), colorHighlight)
            }
        }

        val start = fullText.indexOf(subText)
        val end = start + subText.length

        // A transparent highlight hides the background a pressed span would otherwise show.
        view.highlightColor = Color.TRANSPARENT
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Marks the app initialized, then leaves by host type: from StartActivity it opens main,
     * clears the user flag and finishes the activity; from MainActivity it reports a false
     * VERIFY_RESULT and pops; under any other activity only the flag is set.
     */
    private fun finishRegistrationFlow() {
        mainApplication?.initialized = true
        val activity = this.activity
        if (activity is StartActivity) {
            findNavControllerOrNull()?.navigate(NavGraphDirections.toMain(null, false, true))
            viewModel.setUserFlag(false)
            getActivity()?.finish()
        } else if (activity is MainActivity) {
            findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set("VERIFY_RESULT", false)
            findNavControllerOrNull()?.popBackStack()
        }
    }

    /**
     * Both branches do the same thing, so the previous entry always receives isVerify and the
     * screen is popped, whatever the host activity.
     */
    private fun popWithVerifyResult(isVerify: Boolean) {
        if (activity is StartActivity) {
            findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set("VERIFY_RESULT", isVerify)
            findNavControllerOrNull()?.popBackStack()
        } else {
            findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set("VERIFY_RESULT", isVerify)
            findNavControllerOrNull()?.popBackStack()
        }
    }

    private fun setupLinks() {
        setLinkText(binding.termOfUse, getString(R.string.full_text_term_of_use), getString(R.string.sub_text_term_of_use), R.color.white) {
            viewModel.sendLogAdjust("998kdo", "user_action", "iap_register", "terms", "tap")
            navigateToWebView("https://app.example/service/terms/terms.html?app=1")
        }

        setLinkText(binding.txtSpecifiedCommercialTransactions, getString(R.string.specified_commercial_transactions), getString(R.string.sub_text_here), R.color.white_60) {
            viewModel.sendLogAdjust("998kdo", "user_action", "iap_register", "sales_policy", "tap")
            navigateToWebView("https://app.example/sales-policy?app=1")
        }

        setLinkText(binding.txtPrivacyPolicySub, getString(R.string.privacy_policy_sub), getString(R.string.sub_text_here), R.color.white) {
            viewModel.sendLogAdjust("998kdo", "user_action", "iap_register", "privacy_policy", "tap", extra3 = "android")
            navigateToWebView("https://corp.example/privacy/contact/policy/")
        }

        setLinkText(binding.txtAppPrivacyPolicySub, getString(R.string.app_privacy_policy_sub), getString(R.string.sub_text_here), R.color.white) {
            viewModel.sendLogAdjust("998kdo", "user_action", "iap_register", "app_policy", "tap", extra3 = "android")
            navigateToWebView("https://app.example/service/policy/app-policy.html?app=1")
        }

        // The pop runs in the callback of the tap log; on a first-subscription opening an
        // unpaid-status log is chained in between, so the pop comes last.
        binding.imageClose.setOnClickSafe {
            viewModel.sendLogAdjust(
                "998kdo", "user_action", "iap_register", "close", "tap",
            ) {
                if (navArgs.isOpenFirstSub) {
                    viewModel.sendLogAdjust(
                        "1lj7rv", "status_change", "iap_unpaid", "iap", "android",
                        callback = {
                            findNavControllerOrNull()?.popBackStack()
                        }
                    )
                } else {
                    findNavControllerOrNull()?.popBackStack()
                }
            }
        }

        binding.textView.setOnClickSafe {
            // Guards against launching a second billing flow from rapid taps; onResume re-enables
            // it.
            if (canRegister) {
                viewModel.sendLogAdjust(
                    category = "998kdo",
                    action = "user_action",
                    label = "iap_register",
                    value = "register",
                    extra1 = "tap",
                    extra3 = "android"
                )
                subscriptionActivity?.vm()?.launchBillingFlow(requireActivity())
                canRegister = false
            }
        }

        subscriptionActivity?.vm()?.apply {
            resetEvents()

            // While loading is true the close button is neither clickable nor shown as activated.
            loading.observe(viewLifecycleOwner) {
                binding.imageClose.isClickable = !it
                binding.imageClose.isActivated = !it
            }

            subscribeButtonEvent.observe(viewLifecycleOwner) {
                // Null values are ignored, so only a real event closes the screen.
                it ?: return@observe
                findNavControllerOrNull()?.popBackStack()
            }

            menuPriceText.observe(viewLifecycleOwner) {
                // Copies the billing price text into this screen's own message LiveData.
                viewModel.getMessageLiveData().value = it
            }

            retryFlagEvent.observe(viewLifecycleOwner) {
                // Only an explicit false shows the conflict dialog; null and true are ignored.
                if (it == false) {
                    showConflictDialog()
                }
            }

            restoredEvent.observe(viewLifecycleOwner) {
                it ?: return@observe

                // The dialog is stored in errorDialog on the activity; its close button ends the
                // flow as a completed registration.
                subscriptionActivity?.errorDialog = (
                    baseActivity?.showSingleButtonDialog(
                        title = getString(R.string.google_register_error_409_title),
                        message = getString(R.string.verify_receipt_error_409_message),
                        btnTxt = getString(R.string.close),
                        onBtnListener = { finishRegistrationFlow() }
                    )
                )
            }

            retryErrorEvent.observe(viewLifecycleOwner) {
                // Skips null and pairs whose first value is true; otherwise the HTTP code from the
                // second value is logged as text, so a code of 500 is sent as "500".
                if (it == null || it.first) return@observe
                viewModel.sendLogAdjust(
                    "mk0uj2", "browse", "popup", "iap_error", "android",
                    it.second.httpCode.toString()
                )
                showServerErrorDialog()
            }

            dismissEvent.observe(viewLifecycleOwner) {
                it ?: return@observe
                finishRegistrationFlow()
            }

            // Called after every observer is attached, so the fetch results reach the observers
            // above.
            fetchProductList()
        }
    }

    private fun navigateToWebView(url: String) {
        runSafely {
            findNavControllerOrNull()?.navigate(NavGraphDirections.toWebView(url = url))
        }
    }

    /**
     * The button logs the retry tap and asks the billing view model to retry the subscription; the
     * dialog is kept in errorDialog.
     */
    private fun showServerErrorDialog() {
        subscriptionActivity?.errorDialog = (
            baseActivity?.showSingleButtonDialog(
                title = getString(R.string.verify_receipt_error_400_500_title),
                message = getString(R.string.verify_receipt_error_400_500_message),
                btnTxt = getString(R.string.txt_verify_receipt),
                onBtnListener = {
                    viewModel.sendLogAdjust(
                        category = "998kdo",
                        action = "user_action",
                        label = "popup",
                        value = "iap_regi_retry",
                        extra1 = "tap",
                        extra3 = "android"
                    )
                    subscriptionActivity?.vm()?.retrySubscription()
                }
            )
        )
    }

    private fun showConflictDialog() {
        // The 409 browse log is sent when the dialog is shown, separately from the tap log sent
        // when it is closed.
        viewModel.sendLogAdjust("mk0uj2", "browse", "popup", "iap_error", "android", "409")
        subscriptionActivity?.errorDialog = (
            baseActivity?.showSingleButtonDialog(
                title = getString(R.string.verify_receipt_error_409_title),
                message = getString(R.string.verify_receipt_error_409_message),
                btnTxt = getString(R.string.close),
                onBtnListener = {
                    viewModel.sendLogAdjust(
                        "998kdo", "user_action", "popup", "iap_error", "tap", "409",
                        extra3 = "android",
                        callback = {
                            finishRegistrationFlow()
                        }
                    )
                }
            )
        )
    }

    /**
     * Reports unpaid status only when the screen was opened as the first subscription; otherwise
     * it does nothing.
     */
    fun refreshIfNeeded() {
        if (navArgs.isOpenFirstSub) {
            subscriptionActivity?.reportUnpaidStatus()
        }
    }

    /**
     * A verification result always closes this screen, handing the result to the previous back
     * stack entry.
     */
    override fun onVerifyResult(isVerify: Boolean) {
        popWithVerifyResult(isVerify)
    }

    override fun onDestroyView() {
        // Turns auto-renewal off when the view goes away, undoing the value set from isNewBuy in
        // onViewCreated.
        subscriptionActivity?.setAutoRenewal(false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, such as on return from the billing UI, so the register button
        // works once more.
        canRegister = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before setupLinks, so auto-renewal already matches isNewBuy when the register button
        // can first be tapped.
        subscriptionActivity?.setAutoRenewal(navArgs.isNewBuy)

        viewModel.sendLogAdjust("mk0uj2", "browse", "iap_register", extra3 = "android")

        setupLinks()
    }

    companion object
}
