/*
 * Hosts a WebView login page and turns its outcome into an activity result or a back navigation.
 * The WebView loads the activity-scoped view model's login URL, and its client reports loading
 * start and end to the view model, hands redirect URIs to it and asks it for HTTP error messages.
 * When loadingLiveData emits true, checkLoginAndProceed inspects the current member and either
 * finishes the activity with RESULT_OK after a short main-thread delay or shows a dialog first.
 * Other view-model events show a dialog, pop back, retry or finish with RESULT_OK.
 */
package jp.co.solvodor.ui.screen.login.loginfragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import app.databinding.LoginBinding
import app.hilt.login.LoginHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger2 as Logger
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.base.toggleKeyboard
import jp.co.solvodor.ui.screen.login.LoginViewModel
import jp.co.solvodor.utils.setClickListener
import jp.co.solvodor.utils.showCustomDialog
import jp.softbank.mb.baseball.R
import payment.PaymentStatus

@AndroidEntryPoint
class LoginFragment : LoginHiltFragment<LoginBinding, LoginViewModel>() {
    override val layoutId: Int = R.layout.fragment_login

    /**
     * Runs the superclass retry handling before clearing cookies and reloading the login page.
     */
    override fun onRetryRequested() {
        super.onRetryRequested()

        // Cookies are dropped before reloading so the retried login does not reuse the earlier
        // session. The reload waits for the removal to complete.
        CookieManager.getInstance().removeAllCookies {
            // The removal callback can arrive after the view is destroyed; the WebView belongs to
            // that view, so the reload is skipped then.
            view ?: return@removeAllCookies
            binding.webLogin.apply {
                clearCache(true)
                loadUrl(viewModel.loginUrl)
            }
        }
    }

    /**
     * ライフサイクル
     */

    @SuppressLint("SetJavaScriptEnabled")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setClickListener {
            // The keyboard is hidden only while the view is still attached to a window, because a
            // window token is needed.
            this@LoginFragment.view?.windowToken?.let {
                toggleKeyboard(it, false)
            }

            navigateBack()
        }

        binding.webLogin.apply {
            clearCache(true)
            // The client is set before any loadUrl so that the first page's start, finish,
            // redirect and error callbacks already reach the view model.
            webViewClient = webClient

            with(settings) {
                javaScriptEnabled = true
                // Together with clearCache(true) above, this makes each page load come from the
                // network rather than from a stored copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
                // Appends the marker to the WebView's existing agent string rather than replacing
                // it, so every request sent by this WebView carries it.
                userAgentString += " APP_WEB_VIEW"
            }

            // Only HAWKS logins send viewModel.inquiryParams as extra HTTP headers on the first
            // request; other types load the bare URL.
            when (viewModel.loginType) {
                LoginType.HAWKS -> {
                    loadUrl(viewModel.loginUrl, viewModel.inquiryParams)
                }
                else -> {
                    loadUrl(viewModel.loginUrl)
                }
            }

            // Back goes through the WebView's own history first. The key is consumed only on
            // ACTION_DOWN while history exists; the matching ACTION_UP and every other key return
            // false, so an empty history lets the host handle back.
            setOnKeyListener { webView, code, event ->
                when (code) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (event.action == KeyEvent.ACTION_DOWN && canGoBack()) {
                            goBack()
                            return@setOnKeyListener true
                        }
                        return@setOnKeyListener false
                    }
                }
                return@setOnKeyListener false
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                checkLoginAndProceed()
            }
        }

        // YPREMIUM logs an analytics event, shows the not-registered dialog, logs the tap and
        // finishes with a delay. HAWKS shows a notice and navigates back. All other types finish
        // with RESULT_OK at once.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            when (viewModel.loginType) {
                LoginType.YPREMIUM -> {
                    viewModel.sendLogAdjust("mk0uj2", "browse", "popup", "signup")
                    (activity as? AppCompatActivity)?.showCustomDialog(title = getString(R.string.dialog_login_error_not_registered_canceled_title),
                        message = getString(R.string.dialog_login_error_not_registered_canceled_message),
                        actionText = getString(R.string.close),
                        action = {
                            viewModel.sendLogAdjust("998kdo", "user_action", "popup", "signup", "tap")
                            postFinishDelayed()
                        })
                }
                LoginType.HAWKS -> {
                    (activity as? AppCompatActivity)?.showCustomDialog(message = getString(R.string.message_hawks_normal),
                        actionText = getString(R.string.close),
                        action = {
                            navigateBack()
                        }
                    )
                }
                else -> finishWithResult()
            }
        }

        viewModel.codeErrorEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.showCustomDialog(message = getString(R.string.dont_agree_provide_id_user),
                actionText = getString(R.string.close),
                action = {
                    navigateBack()
                })
        }

        viewModel.abortEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }

        // An unknown error does not show anything here; it only asks the view model to retry.
        viewModel.unknownErrorEvent.observe(viewLifecycleOwner) {
            viewModel.retryLogin()
        }

        // A session error ends the activity with RESULT_OK, the same result a successful login
        // produces.
        viewModel.sessionErrorEvent.observe(viewLifecycleOwner) {
            finishWithResult()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model is scoped to the activity and outlives this view, so the loading flag set
        // by the web client is reset here.
        viewModel.clearLoading()
    }

    // Loading is shown by the WebView client, so nothing is done here
    override fun showLoading(show: Boolean) {}

    /**
     * プライベート
     */

    override fun navigateBack() {
        // While the view model reports an authorization in progress, the whole activity closes;
        // otherwise only this destination is popped, and nothing happens if no nav controller is
        // found.
        if (viewModel.isAuthorizing) {
            activity?.finish()
        } else {
            findNavControllerOrNull()?.popBackStack()
        }
    }

    /**
     * Both calls are safe-called, so a detached fragment sets no result and finishes nothing.
     */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Uses whatever member value is current when loading turns true; a null member counts as
     * unable to log in.
     */
    private fun checkLoginAndProceed() {
        val member = viewModel.memberLiveData.value
        if (member?.canLogin() == true) {
            viewModel.sendLogAdjust(
                "5573yf",
                "login",
            )

            when (viewModel.loginType) {
                LoginType.HAWKS -> {
                    postFinishDelayed()
                }

                LoginType.YPREMIUM -> {
                    member.apply {
                        when {
                            // For YPREMIUM, these five statuses finish directly. CANCELED finishes
                            // only when not expired, and FAILED shows a payment error dialog
                            // first. A status matching none of these three branches does nothing,
                            // so the screen stays open.
                            paymentStatus == PaymentStatus.NONE.type ||
                                paymentStatus == PaymentStatus.PROCESS.type ||
                                paymentStatus == PaymentStatus.PAYING.type ||
                                paymentStatus == PaymentStatus.COMPLETED.type||
                                paymentStatus == PaymentStatus.VIP.type -> {
                                postFinishDelayed()
                            }
                            paymentStatus == PaymentStatus.CANCELED.type -> {
                                if (!isExpired) {
                                    postFinishDelayed()
                                } else {
                                    viewModel.sendLogAdjust("mk0uj2", "browse", "popup", "signup")
                                    (activity as? AppCompatActivity)?.showCustomDialog(
                                        title = getString(R.string.dialog_login_error_not_registered_canceled_title),
                                        message = getString(R.string.dialog_login_error_not_registered_canceled_message),
                                        actionText = getString(R.string.close),
                                        action = {
                                            viewModel.sendLogAdjust("998kdo", "user_action", "popup", "signup", "tap")
                                            postFinishDelayed()
                                        })
                                }
                            }
                            paymentStatus == PaymentStatus.FAILED.type -> {
                                viewModel.sendLogAdjust("mk0uj2", "browse", "popup", "error")
                                (activity as? AppCompatActivity)?.showCustomDialog(
                                    title = getString(R.string.dialog_login_error_payment_error_title),
                                    message = getString(R.string.dialog_login_error_payment_error_message),
                                    actionText = getString(R.string.close),
                                    action = {
                                        viewModel.sendLogAdjust("998kdo", "user_action", "popup", "error", "tap")
                                        postFinishDelayed()
                                    })
                            }
                        }
                    }
                }

                else -> {
                    postFinishDelayed()
                }
            }
        } else {
            // The member cannot log in or is absent, so the pending refresh event is cleared
            // instead of proceeding.
            viewModel.refreshEvent.clear()
        }
    }

    private fun postFinishDelayed() {
        // The finish is posted on the main looper 100 ms later rather than run inline. The Handler
        // is not tied to the lifecycle; finishWithResult still runs if the fragment detaches, but
        // its safe calls then do nothing.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finishWithResult()
            },
            FINISH_DELAY_MS
        )
    }

    /**
     * クライアント
     */

    private val webClient = object : WebViewClient() {
        // Returning true cancels the WebView's own navigation. A request with no URL is left to
        // the default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

            return when {
                viewModel.isLoginRedirectUri(url) -> {
                    this@LoginFragment.view?.windowToken?.let {
                        toggleKeyboard(it, false)
                    }

                    // handleRedirect returns a message for the redirect. A null or blank message
                    // returns true, so the WebView does not load the redirect URI. A message such
                    // as "error" is shown in a dialog and the expression returns false, so the
                    // WebView goes on to load that URI.
                    viewModel.handleRedirect(url).also {
                        if (!it.isNullOrBlank()) {
                            (activity as? AppCompatActivity)?.showCustomDialog(
                                message = it,
                                actionText = getString(R.string.close)
                            )
                        }
                    }.isNullOrBlank()
                }

                // Whenever inquiry headers exist, each navigation is cancelled and reissued
                // through loadUrl with those headers attached, because a plain navigation would
                // drop them.
                viewModel.inquiryParams.isNotEmpty() -> {
                    view?.loadUrl(url.toString(), viewModel.inquiryParams)
                    true
                }

                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Passes every request through unchanged to the default implementation.
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The loading state shown on screen follows page starts and finishes through the view
            // model, since showLoading in this fragment is empty.
            viewModel.showLoading()

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.clearLoading()

            super.onPageFinished(view, url)
        }

        // This older overload is used by WebView only on pre-Marshmallow devices. Unlike the newer
        // overload below, it leaves the loading state unchanged.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            Logger.log("onReceivedError $errorCode")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Loading is cleared on a resource error so the indicator does not stay up when the
            // page never finishes.
            viewModel.clearLoading()

            super.onReceivedError(view, request, error)

            Logger.log("onReceivedError")
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)

            Logger.log("onReceivedHttpError ${errorResponse?.statusCode}")
            // A missing response passes a null status to the view model. A null or blank message
            // shows no dialog, so only status codes the view model maps produce one.
            viewModel.getWebErrorMessage(errorResponse?.statusCode).let { message ->
                if (!message.isNullOrBlank()) {
                    (activity as? AppCompatActivity)?.showCustomDialog(
                        message = message,
                        actionText = getString(R.string.close)
                    )
                }
            }
        }
    }

    /**
     * プロパティ
     */

    override val viewModel: LoginViewModel by activityViewModels()

    /**
     * コンパニオン
     */

    companion object {
        // Delay in milliseconds applied by postFinishDelayed before the activity is finished.
        private const val FINISH_DELAY_MS = 100L
    }
}
