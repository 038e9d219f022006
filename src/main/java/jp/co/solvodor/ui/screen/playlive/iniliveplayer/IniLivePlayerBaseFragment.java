/*
 * Gives a cast-capable data-binding fragment access to its Hilt fragment component. On attach it
 * wraps the host context once, then casts the component to LivePlayerFragmentEntryPoint and
 * injects the fragment a single time. The component manager used for that is created lazily under
 * a lock. getContext and onGetLayoutInflater return Hilt context wrappers so lookups and views use
 * this component, and ViewModel creation goes through Hilt's factory. Nothing here clears the
 * wrapper or the injected flag, so a second attach reuses both.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer;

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

/**
 * A fragment inside an activity that uses Hilt to access Hilt components.
 */
public abstract class IniLivePlayerBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseCastFragment<ViewBinding, ViewModel>
    implements GeneratedComponentManagerHolder {

  /**
   * Made on the first attach or getContext call and kept afterwards; onAttach(Activity) uses it to
   * detect an attach to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the base context when the wrapper is built; if true, getContext returns the stale
   * wrapper after detach instead of null.
   */
  private boolean contextGetContextFixDisabled;

  /**
   * volatile so the lock-free first check in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the entry-point call, so a repeated attach skips injection; a failed
   * injection is not attempted again.
   */
  private boolean injected = false;

  /**
   * Ensures the context wrapper is populated.
   */
  private void ensureContextWrapper() {
    // Only the first call builds the wrapper, so a later attach to a new context keeps the
    // original one unless onAttach(Activity) rejects it.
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
    // Delegates to the lazily created manager, creating it on first use.
    return componentManager().generatedComponent();
  }

  /** Returns the component manager for this fragment, creating it lazily. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager is set, and the
    // inner check keeps two racing threads from building two managers.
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
    // Overridable hook, called at most once per fragment by componentManager.
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment through its entry point, only once. */
  protected void injectFragment() {
    // Both casts require this object to be a LivePlayerFragment and the component to implement the
    // entry point; otherwise attach ends in a ClassCastException.
    if (!injected) {
      injected = true;
      ((LivePlayerFragmentEntryPoint) generatedComponent()).injectLivePlayerFragment((LivePlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means first attach; otherwise the activity behind the stored wrapper must
    // equal this activity, or the check fails.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Follows the super call, so super.getContext() already returns the host context the wrapper
    // wraps.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
    // the setup below is normally already done. The null check and the flag make the second run do
    // nothing.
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
    // Example: once detached, super.getContext() is null. With the flag false the result is null;
    // with it true the earlier wrapper is returned.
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
    // Wraps the default factory, so ViewModels in Hilt's key set are created by Hilt and others
    // fall through to the default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns a LayoutInflater cloned into a Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Uses a new wrapper built from the inflater rather than contextWrapper, so inflated views can
    // reach the fragment component.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
