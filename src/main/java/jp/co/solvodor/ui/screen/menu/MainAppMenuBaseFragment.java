/*
 * Gives MainAppMenuFragment its Hilt setup beneath BaseBindingFragment. On attach, the host
 * context is wrapped once through FragmentComponentManager, then the fragment is injected once
 * through MainAppMenuFragmentEntryPoint. getContext and onGetLayoutInflater return contexts
 * wrapped for this fragment instead of the bare host context. ViewModels come from Hilt's fragment
 * factory, wrapped around the default one.
 */
package jp.co.solvodor.ui.screen.menu;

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

public abstract class MainAppMenuBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and then kept; null before that.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the existing wrapper after the base context is gone,
   * instead of null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper; later attaches reuse it, which is why
    // onAttach(Activity) checks that the activity is unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before any attach, super.getContext() is null and contextFixDisabled is still
    // false, so null is returned and no wrapper is built.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may itself call onAttach(Activity) below; the null check and the
    // injected flag keep wrapper creation and injection to one run.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get a context wrapped for this
    // fragment, not the plain inflater context.
    return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once set, and the inner test stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the componentManager. This can be overridden to return a different component manager if
   * needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Set before injecting, so both onAttach overloads together inject only once.
    if (!injected) {
      injected = true;
      // Assumes the fragment component implements MainAppMenuFragmentEntryPoint and this object is
      // a MainAppMenuFragment; otherwise the casts throw ClassCastException.
      MainAppMenuFragmentEntryPoint entryPoint = (MainAppMenuFragmentEntryPoint) generatedComponent();
      entryPoint.injectMainAppMenuFragment((MainAppMenuFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a later attach, the wrapper's activity must be the new activity. A fragment retained
    // across activity recreation fails here, since its wrapper and injected members belong to the
    // old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
