/*
 * Singleton-scoped root component. Its modules join the app's own bindings with the
 * application-context module and builder modules; ServiceComponentBuilderModule among them makes
 * AppServiceComponent a child. By implementing ApplicationComponentEntryPoint it offers
 * injectMainApplication, which BaseApplication.injectMembers reaches after casting its generated
 * component.
 */
package jp.co.solvodor;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        app.di.AppModule.class,
        ApplicationContextModule.class,
        app.di.DispatcherModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ActivityRetainedBuilderModule.class,
        ServiceComponentBuilderModule.class,
        app.di.NetworkModule.class,
        app.di.RepositoryModule.class
    }
)
public abstract class AppSingletonComponent
    implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, ApplicationComponentEntryPoint {
}
