/*
 * Base binding fragment that connects a fragment to Hilt. On attach it wraps the host context,
 * then injects members once through the fragment component. The component manager is created
 * lazily under double-checked locking and shared by generatedComponent and injectOnce. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach the
 * fragment component. The default view-model factory is replaced with Hilt's, and injectOnce
 * passes this on as a DataFragment.
 */
package app.di2;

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

public abstract class HiltInjectedFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseBindingFragment<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Built once, on first attach or first non-null getContext, then reused by getContext.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper and false until then; while false, getContext returns null
     * whenever the fragment is detached.
     */
    private boolean contextFixDisabled;
    /**
     * volatile so the unlocked null check in componentManager sees a fully published instance.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes repeated onAttach calls inject only the first time.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach contextFixDisabled is still false, so a detached fragment
        // reports null. Once the flag is set true, the wrapper from an earlier attach is returned
        // even after detach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default so Hilt view models are built by Hilt, while the base
        // factory stays available for other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper stays tied to its first activity, so re-attaching to a different activity
        // fails this check instead of silently keeping the old context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps both this inflater and the fragment, so lookups
        // from those views reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once a manager exists; the second stops two racing
        // threads from both creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Override point for a different manager; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a failing injection is not retried on a later
        // attach.
        if (!this.injected) {
            this.injected = true;
            ((HiltFragmentInjector) generatedComponent()).injectDataFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
