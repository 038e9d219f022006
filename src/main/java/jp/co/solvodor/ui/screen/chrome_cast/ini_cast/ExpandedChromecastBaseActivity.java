/*
 * Adds Hilt field injection to a chromecast controls activity. The constructor registers a
 * context-available listener, so inject runs once the activity receives a context.
 * generatedComponent and inject both go through a component manager that is created lazily, once,
 * with double-checked locking. The default view-model factory is wrapped so that view models
 * registered with Hilt can be built by Hilt.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.solvodor.ui.base.BaseActivity;
import jp.co.solvodor.ui.base.BaseViewModel;

public abstract class ExpandedChromecastBaseActivity<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseActivity<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager assigned inside the lock is seen fully built by threads that read
   * it without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject call and never cleared, so injectActivity runs at most once per
   * activity instance.
   */
  private boolean injected = false;

  ExpandedChromecastBaseActivity() {
    // Registering in the constructor makes sure the listener is in place before the activity's
    // context is delivered; registering later could miss that callback and skip injection.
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
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner check under the lock stops
    // two threads that both saw null from creating two managers.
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
   * Overridable hook for supplying a different manager; componentManager calls it at most once per
   * instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if injection throws, a later call will not
      // try again.
      injected = true;
      ((ExpandedChromecastControlsActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<ExpandedChromecastControlsActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: view models registered with Hilt are built through Hilt, and
    // any others fall back to the wrapped default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
