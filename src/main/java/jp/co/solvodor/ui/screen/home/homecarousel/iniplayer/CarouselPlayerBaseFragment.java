/*
 * Gives a data-binding fragment built on BaseBindingFragment its Hilt wiring. It caches a context
 * wrapper tied to this fragment's component, rebinds the layout inflater to it, sends default
 * view-model creation through Hilt, and injects fields during attach. The component manager is
 * created lazily under a lock and shared by generatedComponent and inject. Attaching to a
 * different activity than the one the wrapper already holds fails the state check.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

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

public abstract class CarouselPlayerBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first ensureContextWrapper call and never replaced, so every later getContext
   * call returns this same object.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so the field injection runs at most once, even though both onAttach overrides
   * call it.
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
    // Returns null while detached unless the fix flag is disabled; when it is disabled, the cached
    // wrapper is returned even after detachment.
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
    super.onAttach(context);
    ensureContextWrapper();
    // The wrapper must exist before inject, because the component reached through
    // generatedComponent is expected to find this fragment's context.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper bound to this fragment's component instead of the
    // plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read lets callers skip the lock once the manager exists, and the inner check
    // stops two threads racing past the first check from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The cast relies on the runtime object being a CarouselPlayerFragment; generatedComponent
      // must implement CarouselPlayerFragmentInjector.
      injected = true;
      ((CarouselPlayerFragmentInjector) generatedComponent()).injectCarouselPlayerFragment((CarouselPlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check fails if an existing wrapper points to a different activity than the one now
    // attaching; on a first attach the wrapper is null and it passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
