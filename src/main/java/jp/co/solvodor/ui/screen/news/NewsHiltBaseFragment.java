/*
 * Hilt support for a load-more/refresh fragment: on attach it wraps the host context, lazily
 * builds a FragmentComponentManager and injects NewsFragment through its entry point once.
 * getContext and layout inflation hand out the wrapped context, so lookups resolve through the
 * fragment component. The default ViewModel factory is replaced by one that can build Hilt view
 * models. The wrapper and the injection flag last for the fragment's life, and attaching again to
 * a different activity is rejected.
 */
package jp.co.solvodor.ui.screen.news;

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

import loadmore.LoadMoreRefreshFragment;

import jp.co.solvodor.ui.base.loadmorerefresh.BaseLoadMoreRefreshViewModel;

public abstract class NewsHiltBaseFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseLoadMoreRefreshViewModel<Item>, Item> extends LoadMoreRefreshFragment<ViewBinding, ViewModel, Item> implements GeneratedComponentManagerHolder {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; it stays false until then,
     * so getContext returns null before attach.
     */
    private boolean contextFixDisabled;

    private ContextWrapper contextWrapper;

    /**
     * Both onAttach overloads call inject() during one attach, so this flag keeps injection to one
     * run.
     */
    private boolean injected;

    /**
     * Volatile plus componentManagerLock give double-checked lazy creation: at most one manager
     * per fragment, visible across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public NewsHiltBaseFragment() {
        injected = false;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Needs super.getContext(), which is non-null only once attached, so both onAttach
            // overrides call this after their super call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call from the other onAttach overload
            // does nothing.
            injected = true;
            ((NewsFragmentEntryPoint) generatedComponent()).injectNewsFragment(((NewsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With a null base context, this returns null unless contextFixDisabled is true, in which
        // case any earlier wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models keyed in the Hilt map come from the component
        // and others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper so views inflated for this fragment
        // can be injected too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must point at this same activity; attaching the
        // instance to another activity fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
