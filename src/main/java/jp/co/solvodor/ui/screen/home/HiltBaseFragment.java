/*
 * Lets a data-binding fragment take part in Hilt injection. Attaching drives it: either onAttach
 * overload builds the context wrapper and then injects the fragment, at most once, through
 * HomeFragmentEntryPoint. getContext and onGetLayoutInflater hand out context wrappers made by
 * FragmentComponentManager. generatedComponent reaches the component through a manager created
 * lazily on first use, and ViewModel creation goes through Hilt's fragment factory.
 */
package jp.co.solvodor.ui.screen.home;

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

/** A fragment extending this class is hilted. */
@SuppressWarnings("deprecation")
public abstract class HiltBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding,ViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix at the same time the wrapper is created. When it is true,
   * getContext keeps returning an existing wrapper even after the base context becomes null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unsynchronized null check in componentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to at most once per fragment object, although both onAttach overloads call
   * injectFragment.
   */
  private boolean injected = false;

  private void initContextWrapper() {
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
    // The base context is null before attach and after detach. Unless the fix flag is disabled,
    // this returns null in that state instead of a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory serves ViewModels registered with Hilt and falls back to the framework's
      // default factory for all others.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through this clone gives the fragment's views the Hilt context wrapper instead of
    // the inflater's original context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated {@link FragmentComponentManager} for this fragment. Override
   * {@link #createComponentManager()} and modify the returned component manager to provide custom
   * {@link FragmentComponentManager} objects.
   *
   * @see #createComponentManager()
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once a manager exists, and the second
    // stops two threads that both saw null from creating two managers.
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
   * Creates the ComponentManager that holds a reference to the component. Override this to
   * customize the ComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the injection call, so any later call does nothing. The cast requires the
      // runtime object to be a HomeFragment and the component to implement HomeFragmentEntryPoint.
      injected = true;
      ((HomeFragmentEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A cached context wrapper must belong to the activity being attached.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Runs after the activity check, so a cached wrapper is reused only when it matches the
    // attaching activity.
    initContextWrapper();
    injectFragment();
  }
}
