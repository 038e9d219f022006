/*
 * Declares the Hilt entry point, installed in the activity component, that
 * LoginBaseActivity.inject uses to inject the members of a LoginActivity.
 */
package jp.co.solvodor.ui.screen.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface LoginActivityEntryPoint {
  void injectLoginActivity(LoginActivity loginActivity);
}
