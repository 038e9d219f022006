/*
 * Hilt base for VideoPlayerFragment. It builds one FragmentComponentManager on demand and wraps
 * the fragment's context so lookups reach the fragment component. On attach it injects the
 * fragment's fields once through VideoPlayerFragmentInjector. Both onAttach overloads create the
 * wrapper before injecting, and the Activity overload also rejects a re-attach to a different
 * activity. getContext, the layout inflater and the default ViewModel factory all go through the
 * Hilt wrapper or factory, so child views and view models resolve against this fragment's
 * component.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.BaseCastFragment;

public abstract class VideoPlayerFragmentBase<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseCastFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * This wrapper is built on first attach or getContext and is never cleared here. A later attach
   * to another activity would therefore keep the old wrapper, which is what the check in
   * onAttach(Activity) guards against.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, the base context is null. In that case null is returned
    // instead of the stale wrapper, unless the fix flag is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field means only one manager is built, even when
    // several threads call at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated onAttach cannot inject the fields
      // a second time.
      injected = true;
      ((VideoPlayerFragmentInjector) generatedComponent()).injectVideoPlayerFragment((VideoPlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check passes on first attach, when no wrapper exists yet. On later attaches it passes
    // only if the wrapper's activity is the same one being attached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
