/*
 * Holds a top bar with back and right images and a title, a loading bar and a WebView, plus a
 * bindable WebViewViewModel; WebViewFragmentBindingImpl drives the title text and the loading
 * bar's visibility from that model.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.webview.WebViewViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topBar;

  /**
   * The Impl sets nothing on the WebView or on the two images.
   */
  @NonNull
  public final WebView webView;

  /**
   * Written by the Impl's setViewModel.
   */
  @Bindable
  protected WebViewViewModel viewModel;

  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView rightImage, ProgressBar loadingBar,
      AppCompatTextView titleText, View topBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.rightImage = rightImage;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.topBar = topBar;
    this.webView = webView;
  }
}
