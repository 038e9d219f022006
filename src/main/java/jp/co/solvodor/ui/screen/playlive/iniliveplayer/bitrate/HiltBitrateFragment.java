/*
 * Base dialog fragment that adds Hilt injection to BaseBindingDialogFragment. The first attach
 * builds a context wrapper bound to this fragment. It then casts the lazily created fragment
 * component to BitrateFragmentEntryPoint and injects the BitrateDialogFragment2 subclass once.
 * getContext, the layout inflater and the default view model factory all go through that wrapper
 * or that component.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate;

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
import jp.co.solvodor.ui.base.BaseBindingDialogFragment;

public abstract class HiltBitrateFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
        extends BaseBindingDialogFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder
{

    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) checks later attaches
     * against the activity behind it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is built, so before the first attach a missing host context
     * makes getContext return null.
     */
    private boolean contextWrapperFixDisabled;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can create injected view models requested from this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads reach injectOnce, and the injected flag keeps injection to the
        // first call.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so views inflated here get a context tied to this
        // fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper left from an earlier attach belongs to a different activity, as
        // happens when the fragment is retained.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field publishes a fully built manager, and the
        // check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects this fragment through the generated entry point on the first attach only.
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried. The concrete
            // subclass must be a BitrateDialogFragment2, or the cast throws ClassCastException.
            injected = true;
            ((BitrateFragmentEntryPoint) generatedComponent()).injectBitrateDialogFragment((BitrateDialogFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * This component manager is lazily loaded.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /** Generated component holder */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
