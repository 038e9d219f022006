/*
 * Base for the start activity that connects it to Hilt. The constructor registers a
 * context-available listener, and when the context arrives the listener injects the activity once
 * through StartActivityEntryPoint, with a component from a lazily built ActivityComponentManager.
 * The default view-model factory is also routed through Hilt.
 */
package jp.co.solvodor.ui.screen.start;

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

public abstract class HiltBaseActivity<ViewBinding extends ViewDataBinding, ViewModel extends BaseSubscriptionViewModel> extends SubscriptionActivity<ViewBinding, ViewModel> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the entry point is called, so a repeated context-available callback does not inject
   * twice.
   */
  private boolean injected = false;

  HiltBaseActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerContextAvailableListener();
  }

  private void registerContextAvailableListener() {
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
    // Hands Hilt the superclass factory as the delegate for view models Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps one manager per activity even if several
    // threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity through its Hilt entry point, only once; called when
   * the context becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StartActivityEntryPoint) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
