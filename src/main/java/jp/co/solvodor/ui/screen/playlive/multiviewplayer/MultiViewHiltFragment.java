/*
 * Base fragment that hooks Hilt injection into BaseBindingFragment for MultiViewPlayerFragment. On
 * attach it builds a context wrapper bound to this fragment. It then gets the fragment component
 * through a lazily created FragmentComponentManager and injects through
 * MultiViewFragmentEntryPoint a single time. getContext hands out the wrapper, the layout inflater
 * is cloned onto a wrapper, and the view model factory is wrapped for Hilt.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer;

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
import jp.co.solvodor.ui.base.BaseBindingFragment;

public abstract class MultiViewHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder{
  private ContextWrapper contextWrapper;

  /**
   * Set only together with the wrapper, so it stays false until the first attach.
   */
  private boolean contextWrapperFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while there is no host context, unless the disable flag was read as true; in
    // that case the existing wrapper is handed back.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injectOnce, so getContext already returns it while injection
    // runs.
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when a wrapper from an earlier attach points to another activity, which is what
    // happens if this fragment is retained across activities.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock keeps two racing threads from each creating a manager,
        // and the volatile field publishes the one that was created.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment through the generated entry point on the first attach only.
  protected void injectOnce() {
    if (!injected) {
      // Setting the flag first means a second attach, or a retry after a failed injection, skips
      // injection. The instance must be a MultiViewPlayerFragment for the cast to succeed.
      injected = true;
      ((MultiViewFragmentEntryPoint) generatedComponent()).injectMultiViewPlayerFragment((MultiViewPlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
