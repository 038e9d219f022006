/*
 * Supplies the dependency-injection plumbing for a data-binding fragment built on
 * BaseBindingFragment. It wraps the host context so lookups reach this fragment's Hilt component,
 * routes default view-model creation through Hilt's factory, and injects members when the fragment
 * attaches. componentManager lazily builds the FragmentComponentManager that generatedComponent
 * and inject both rely on. An onAttach call must happen before getContext can return a wrapper,
 * and re-attaching to a different activity is rejected.
 */
package jp.co.solvodor.ui.screen.home.homecarousel;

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

public abstract class HomeCarouselBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper from the base context and then reused; getContext returns
   * this instead of the plain base context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context at the same moment the wrapper is built; it stays false until then,
   * so getContext returns null before the first attach.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  /**
   * Set before the injection call, so a second pass through either onAttach variant for the same
   * attach does not inject again.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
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
    // With the fix enabled, a detached fragment reports no context instead of handing out the
    // wrapper it cached earlier.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models with Hilt bindings are built by Hilt, and the
    // superclass factory is passed along as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater with a context wrapper bound to this fragment's component
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each building a manager.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates a new component manager ({@link FragmentComponentManager}) when called by {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The cast assumes this object is a HomeCarouselFragment, and generatedComponent must return a
    // component that implements HomeCarouselFragmentInjector.
    if (!injected) {
      injected = true;
      ((HomeCarouselFragmentInjector) generatedComponent()).injectHomeCarouselFragment((HomeCarouselFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must belong to this same activity; otherwise the check fails
    // with the message below before anything else is set up.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
