/*
 * Hands out WebViewViewModel instances built by its no-argument constructor; get keeps no state
 * and returns a new instance on each call.
 */
package jp.co.solvodor.ui.screen.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  public WebViewViewModel_Factory() {
  }

  @Override
  public WebViewViewModel get() {
    return newInstance();
  }

  public static WebViewViewModel_Factory create() {
    return new WebViewViewModel_Factory();
  }

  public static WebViewViewModel newInstance() {
    return new WebViewViewModel();
  }
}
