package jp.co.solvodor.ui.screen.start;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point provided by the Hilt for injecting Hilt activities.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StartActivity.class
)
@GeneratedEntryPoint
public interface StartActivityEntryPoint {
  /**
   * Called from HiltBaseActivity.inject() to fill StartActivity's injected members from the
   * activity component.
   */
  void injectActivity(StartActivity activity);
}
