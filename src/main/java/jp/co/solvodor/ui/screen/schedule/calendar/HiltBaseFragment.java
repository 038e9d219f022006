/*
 * Base for the calendar bottom-sheet fragment that connects it to Hilt. On attach it builds a
 * context wrapper and then injects itself once through CalendarFragmentEntryPoint, with a
 * component taken from a lazily created FragmentComponentManager. getContext, onGetLayoutInflater
 * and the default view-model factory all go through Hilt, so inflated views and view models reach
 * this fragment's component. Both onAttach overloads call inject(), and the injected flag makes
 * the second call do nothing.
 */
package jp.co.solvodor.ui.screen.schedule.calendar;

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

public abstract class HiltBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingBottomSheetFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Built on first need and kept afterwards; nothing in this class resets it on detach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; while false, getContext returns null
   * whenever the fragment is detached.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile together with componentManagerLock gives double-checked locking in
   * componentManager(), so concurrent callers all get one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the entry point is called, so the two onAttach overloads inject only once between
   * them.
   */
  private boolean injected = false;

  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager for this, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read is the fast path; the second check inside the lock stops two threads that
    // both saw null from each creating a manager.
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
   * Creates the component manager. This method can be overridden by a subclass
   * to provide a custom {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  /**
   * Injects this fragment through its Hilt entry point, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CalendarFragmentEntryPoint) generatedComponent()).injectCalendarFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the Hilt context wrapper, or null while detached unless the
   * {@link FragmentGetContextFix} flag is disabled.
   */
  @Override
  public Context getContext() {
    // While detached the superclass context is null and null is returned; with the fix disabled
    // the cached wrapper is returned instead.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt as the delegate for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is already non-null when the wrapper is
    // built from it.
    createContextWrapperIfNeeded();
    inject();
  }

  /**
   * Returns an inflater cloned into the Hilt fragment context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A separate wrapper is built around the inflater rather than reusing contextWrapper, so views
    // inflated with it resolve Hilt components through this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // If a wrapper exists from an earlier attach, its activity must be the one now attaching;
    // otherwise the fragment instance has outlived its host and checkState throws with this
    // message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }
}
