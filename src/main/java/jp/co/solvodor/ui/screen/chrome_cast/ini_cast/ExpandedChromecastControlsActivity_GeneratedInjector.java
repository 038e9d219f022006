/*
 * Declares the injection entry point installed in the activity component.
 * ExpandedChromecastBaseActivity.inject casts its component to this interface and calls
 * injectActivity.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Generated automatically by Hilt
@InstallIn({ ActivityComponent.class })
@OriginatingElement(
	topLevelClass = ExpandedChromecastControlsActivity.class
)
@GeneratedEntryPoint
public interface ExpandedChromecastControlsActivity_GeneratedInjector {
	void injectActivity(ExpandedChromecastControlsActivity expandedChromecastControlsActivity);
}
