/*
 * Makes the generic retained-scope builder type resolve to AppActivityRetainedComponent's own
 * builder, and registers that component as this module's child subcomponent.
 */
package jp.co.solvodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
		subcomponents = AppActivityRetainedComponent.class
)
@DisableInstallInCheck
abstract interface ActivityRetainedBuilderModule {
	@Binds
	public abstract ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
			AppActivityRetainedComponent.ActivityRetainedComponentBuilderEntry builder);
}
