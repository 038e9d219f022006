/*
 * Declares the Hilt entry point, installed in the activity component, that MainBaseActivity.inject
 * uses to inject the members of a MainActivity.
 */
package jp.co.solvodor.ui.screen.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
  void injectMainActivity(MainActivity mainActivity);
}
