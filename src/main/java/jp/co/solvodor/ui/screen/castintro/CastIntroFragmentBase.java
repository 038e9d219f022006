/*
 * Wires CastIntroFragment into Hilt on top of the dialog base. componentManager lazily builds a
 * FragmentComponentManager through the overridable createComponentManager, and inject casts its
 * component to CastIntroFragmentEntryPoint to hand the fragment over. Both onAttach overrides
 * create the context wrapper before injecting, and a flag keeps injection to one call. getContext,
 * the layout inflater and the view model factory all route through Hilt, so `by viewModels()` in
 * the subclass is served by Hilt's factory.
 */
package jp.co.solvodor.ui.screen.castintro;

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

import jp.co.solvodor.ui.base.BaseBindingDialogFragment;
import jp.co.solvodor.ui.base.BaseViewModel;

/**
 * Hilt base of the cast intro dialog: injects on attach and supplies Hilt's context wrapper and
 * view model factory. inject() casts this to CastIntroFragment, so only that class can extend it.
 */
public abstract class CastIntroFragmentBase<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingDialogFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper and the flag are set on the first call only; before that,
   * fragmentGetContextFixDisabled is false.
   */
  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read plus the lock give the fragment a single manager even when first calls
    // race.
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

  protected void inject() {
    // The component is installed with CastIntroFragmentEntryPoint, so the cast holds; the flag
    // stops the second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((CastIntroFragmentEntryPoint) generatedComponent()).injectCastIntroFragment(UnsafeCasts.<CastIntroFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless the context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models Hilt knows are built by Hilt, while others go
    // to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapperIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog get a context that leads to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // A fragment re-attached to a different activity fails here, since the stored wrapper still
    // wraps the first one and is never reset.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }
}
