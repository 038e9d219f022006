/*
 * Hilt base for ScheduleFragment. It lazily creates a single FragmentComponentManager, wraps the
 * base context so lookups reach the fragment component, and injects fields through
 * ScheduleFragmentInjector. The context-aware overload of onAttach sets up the wrapper and then
 * injects. The Activity overload does the same after checking that any existing wrapper belongs to
 * the activity now attaching. getContext, the inflater and the default ViewModel factory all route
 * through Hilt, so views and view models resolve against the fragment component.
 */
package jp.co.solvodor.ui.screen.schedule;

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

import jp.co.solvodor.ui.base.BaseBindingFragment;
import jp.co.solvodor.ui.base.BaseViewModel;

public abstract class ScheduleFragmentBase<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The wrapper and the fix flag are set together, only while the wrapper is still null. The
   * flag's value is therefore meaningful only after the first call.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached. Null is returned then, unless the fix
    // flag is disabled, in which case the retained wrapper is handed back.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guards injectFragment so that both onAttach overloads running on one attach inject only once.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field combined with a recheck inside the lock ensures concurrent callers share
    // a single manager.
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

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector runs, so a reentrant or repeated attach skips
      // injection.
      injected = true;
      ((ScheduleFragmentInjector) generatedComponent()).injectScheduleFragment((ScheduleFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // This passes when no wrapper exists yet, or when the wrapper's activity is the one being
    // attached. Otherwise it throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
