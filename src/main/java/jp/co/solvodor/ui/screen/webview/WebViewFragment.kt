package jp.co.solvodor.ui.screen.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.webview.WebViewHiltFragment
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

/**
 * In-app web page (terms, policies, banners and news opened inside the app). A page opened as a
 * popup is closed with the right-hand button; any other page has a back button that first steps
 * back through the page's own history.
 */
@AndroidEntryPoint
class WebViewFragment : WebViewHiltFragment<WebViewFragmentBinding, WebViewViewModel>() {
    override val layoutId: Int = R.layout.fragment_web_view

    override val viewModel: WebViewViewModel by viewModels()

    private val navArgs: WebViewFragmentArgs by navArgs()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.url.value = navArgs.url
        viewModel.title.value = navArgs.title

        binding.backImage.isVisible = !navArgs.popup
        binding.rightImage.isVisible = navArgs.popup
        binding.backImage.setClickSafe {
            if (binding.webView.canGoBack()) binding.webView.goBack() else navigateBack()
        }
        binding.rightImage.setClickSafe { navigateBack() }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.showLoading()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.clearLoading()
                    super.onPageFinished(view, url)
                }
            }
            loadUrl(navArgs.url)
        }
    }

    // The layout's loading bar shows loading, so no loading dialog is opened
    override fun showLoading(show: Boolean) {}
}
