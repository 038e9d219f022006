/*
 * Wires a data-binding fragment into Hilt's fragment component by hand. On attach it wraps the
 * host context, lazily creates the component manager, and injects the fragment once through
 * ChangePlanFragmentInjector. getContext and the layout inflater hand out Hilt context wrappers,
 * so lookups from this fragment and its views reach the same component. The runtime subclass must
 * be a ChangePlanFragment, because injectOnce casts to it.
 */
package app.di.changeplan;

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
import jp.co.solvodor.ui.screen.changeplan.ChangePlanFragment;

/**
 * プラン変更画面のHilt用ベースFragment
 */
public abstract class HiltBaseFragment<
    ViewBinding extends ViewDataBinding,
    ViewModel extends BaseViewModel>
    extends BaseBindingFragment<ViewBinding, ViewModel>
    implements GeneratedComponentManagerHolder {

    /** Hilt用のContextにラップ */
    private ContextWrapper contextWrapper;

    /** FragmentGetContextFixが無効か(Context取得用フラグ) */
    private boolean fragmentGetContextFixDisabled;

    /** 遅延生成するFragmentComponentManager */
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Guards the one-time creation of componentManagerInstance in componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Never reset, so an instance is injected only once even when both onAttach overloads run.
     */
    private boolean injectedOnce = false;


    // region Context/ViewModelProviderの設定
    /**
     * contexWrapperを設定する
     * Hilt用
     */
    private void ensureContextWrapper() {
        // Wrapper and flag are set together on the first call, so later calls keep the context
        // captured at first attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment (super context null) reports null; with it
        // disabled, the wrapper is returned and built on demand.
        return!fragmentGetContextFixDisabled && super.getContext() == null ? null : contextWrapper();
    }

    private ContextWrapper contextWrapper() {
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels with Hilt bindings are created from the
        // component graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // endregion

    // region Fragmentのライフサイクル
    /**
     * Fragmentがアタッチされたときの処理
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists before the wrapper captures it.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    // endregion

    // region componentManager
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; componentManager calls it at most once per instance.
        return new FragmentComponentManager(this);
    }
    // endregion

    /**
     * 初期化
     */
    protected void injectOnce() {
        if (!injectedOnce) {
            injectedOnce = true;
            // The cast holds because AppFragmentComponent implements ChangePlanFragmentInjector.
            ChangePlanFragmentInjector injector = (ChangePlanFragmentInjector) generatedComponent();
            injector.injectChangePlanFragment(
                (ChangePlanFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with this message if an earlier attach wrapped a different activity, as when one
        // fragment instance is attached to two activities.
        Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
