/*
 * Lets a data-binding fragment receive its dependencies from its Hilt fragment component. On
 * attach it builds one Hilt context wrapper around the host context, then casts the component to
 * PlayLiveFragmentEntryPoint and injects the fragment once. The component manager behind that cast
 * is created lazily under a lock. getContext and onGetLayoutInflater hand out Hilt context
 * wrappers, so lookups and inflated views resolve against the same component.
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's factory. Nothing here
 * resets the wrapper or the injected flag, so a second attach reuses both.
 */
package jp.co.solvodor.ui.screen.playlive;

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

/**
 * A fragment inside an activity that uses Hilt to access Hilt components.
 */
public abstract class PlayLiveBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseBindingFragment<ViewBinding, ViewModel>
    implements GeneratedComponentManagerHolder {

  /**
   * Built on the first attach or the first getContext call and kept for the fragment's lifetime;
   * onAttach(Activity) checks a later attach against the activity behind it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the same base context as the wrapper; when true, getContext keeps returning the old
   * wrapper even after super.getContext() has become null.
   */
  private boolean contextGetContextFixDisabled;

  /**
   * volatile so the unlocked first read in componentManager sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the entry-point call, so a repeated attach never injects twice; if that call
   * throws, it is not retried on this instance.
   */
  private boolean injected = false;

  /**
   * Ensures the context wrapper is populated.
   */
  private void ensureContextWrapper() {
    // Only the first call builds anything, so a later attach to another context keeps the first
    // wrapper; onAttach(Activity) guards that case.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component.
   *
   * @see GeneratedComponentManagerHolder#generatedComponent()
   */
  @Override
  public final Object generatedComponent() {
    // The first call here also creates the component manager.
    return componentManager().generatedComponent();
  }

  /** Returns the component manager for this fragment, creating it lazily. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set. The inner
    // check stops two threads that both saw null from creating two managers.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable hook; componentManager calls it at most once per fragment.
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment through its entry point, only once. */
  protected void injectFragment() {
    // Both casts assume this object is a PlayLiveFragment and the component implements the entry
    // point; if either does not hold, attach fails with a ClassCastException.
    if (!injected) {
      injected = true;
      ((PlayLiveFragmentEntryPoint) generatedComponent()).injectPlayLiveFragment((PlayLiveFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach; otherwise the activity found behind the
    // stored wrapper must be this same activity, or the check fails.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the super call, so the fragment is attached and super.getContext() returns the
    // host context the wrapper is built around.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // When an activity hosts the fragment, Fragment.onAttach(Context) calls onAttach(Activity), so
    // the two calls below usually find their work already done. The null check and the injected
    // flag make the repeat a no-op.
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Returns the Fragment's Context wrapped for Hilt; null while detached unless the
   * getContext fix is disabled.
   */
  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. With the flag false this returns null;
    // with it true the wrapper from the earlier attach comes back.
    if (super.getContext() == null && !contextGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Returns the Fragment's factory for ViewModels.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so ViewModels in Hilt's key set are built by Hilt and the others
    // by the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns a LayoutInflater cloned into a Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a fresh wrapper around the inflater, separate from contextWrapper, so inflated views
    // reach the fragment's component.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
