/*
 * Owns the app-wide Dagger component and injects the application once, before the rest of onCreate
 * runs. The component manager builds the singleton component from the supplier, with an
 * application-context module made from this instance, and generatedComponent returns it for
 * casting to entry points.
 */
package jp.co.solvodor;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hiltの初期化(MainApplication)
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so a repeated injectMembers call does nothing.
     */
    private boolean injected = false;

    // シングルトンコンポーネントを管理するManager
    private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerMainApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.applicationComponentManager;
    }

    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ApplicationComponentEntryPoint injector = (ApplicationComponentEntryPoint) this.generatedComponent();
            // The concrete class must be MainApplication, since the entry point accepts only that
            // type.
            injector.injectMainApplication(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting before super.onCreate means fields are already set for the onCreate work that
        // follows.
        this.injectMembers();
        super.onCreate();
    }
}
