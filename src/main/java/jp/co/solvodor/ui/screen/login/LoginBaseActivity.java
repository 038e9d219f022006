/*
 * Gives LoginActivity its Hilt setup beneath SubscriptionActivity. The constructor registers a
 * context-available listener that calls inject(). inject() runs once: it takes the activity
 * component from a lazily built ActivityComponentManager, casts it to LoginActivityEntryPoint and
 * injects this object as a LoginActivity. ViewModels come from Hilt's activity factory, wrapped
 * around the default one.
 */
package jp.co.solvodor.ui.screen.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.solvodor.ui.base.BaseSubscriptionViewModel;
import jp.co.solvodor.ui.base.SubscriptionActivity;

public abstract class LoginBaseActivity<ViewBinding extends ViewDataBinding, ViewModel extends BaseSubscriptionViewModel> extends SubscriptionActivity<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so that method's unlocked read sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback or a direct inject() call does nothing
   * the second time.
   */
  private boolean injected = false;

  LoginBaseActivity() {
    super();
    // Registered in the constructor, so injection is hooked up before the activity receives any
    // context.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing threads from each creating one.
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
   * Creates the ActivityComponentManager.
   * <p>
   * This method can be overridden when extending this class to return a different implementation of
   * the ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Assumes the activity component implements LoginActivityEntryPoint and this object is a
      // LoginActivity; otherwise the casts throw ClassCastException.
      LoginActivityEntryPoint entryPoint = (LoginActivityEntryPoint) generatedComponent();
      entryPoint.injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
