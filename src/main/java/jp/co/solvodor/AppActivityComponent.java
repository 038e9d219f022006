/*
 * Activity-scoped Dagger subcomponent behind Hilt's activity component. Its modules add activity
 * and ViewModel-factory bindings plus the builder modules for fragment and view components, which
 * makes those components its children. The interfaces it implements expose injection and entry
 * points for the login, main, start and expanded Chromecast controls activities.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentComponentBuilderModule.class,
        ViewComponentBuilderModule.class
    }
)
@ActivityScoped
public abstract class AppActivityComponent
    implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastControlsActivity_GeneratedInjector, jp.co.solvodor.ui.screen.login.LoginActivityEntryPoint, jp.co.solvodor.ui.screen.main.MainActivityEntryPoint, jp.co.solvodor.ui.screen.start.StartActivityEntryPoint {
  // Bound as Hilt's ActivityComponentBuilder in ActivityComponentBuilderModule, which is how new
  // instances of this component are built.
  @Subcomponent.Builder
  interface AppActivityComponentBuilder extends ActivityComponentBuilder {
  }
}
