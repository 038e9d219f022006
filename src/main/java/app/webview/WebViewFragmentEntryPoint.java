/*
 * WebViewHiltFragment.injectFragment casts its generated component to this interface and passes
 * itself, cast to WebViewFragment, to the method below, which then sets that fragment's injected
 * members.
 */
package app.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.webview.WebViewFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects WebViewFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
public interface WebViewFragmentEntryPoint {
  void injectWebViewFragment(WebViewFragment fragment);
}
