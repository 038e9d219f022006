/*
 * Base class that ties Hilt injection into the team filter bottom sheet's lifecycle. Attaching
 * builds a context wrapper around a lazily created FragmentComponentManager, then injects the
 * fragment once through TeamFilterFragmentEntryPoint. getContext() and onGetLayoutInflater() hand
 * out that wrapper, and view models are created through Hilt's fragment factory.
 */
package jp.co.solvodor.ui.screen.teamfilter;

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

import jp.co.solvodor.ui.base.BaseBindingBottomSheetFragment;
import jp.co.solvodor.ui.base.BaseViewModel;

public abstract class TeamFilterFragmentBase<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingBottomSheetFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * The field is volatile so that the double-checked locking in componentManager() lets other
   * threads see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Both onAttach overloads call this, and Fragment.onAttach(Context) also calls
    // onAttach(Activity) when the host has an activity, so the flag limits injection to one run
    // per instance. The flag is set before the call. The unchecked cast requires the real object
    // to be a TeamFilterFragment.
    if (!injected) {
      injected = true;
      ((TeamFilterFragmentEntryPoint) generatedComponent()).injectTeamFilterFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, this returns null whenever super.getContext() is null, because the
    // flag is still false. After detach, it returns null unless ensureContextWrapper() read the
    // fix as disabled; in that case it returns the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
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
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the fragment's component wrapper, so views inflated through it
    // resolve injection against this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // This throws IllegalStateException when a wrapper already exists for a different activity,
    // which is what happens if the same instance is attached to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
