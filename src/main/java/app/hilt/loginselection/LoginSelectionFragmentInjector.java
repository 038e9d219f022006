/*
 * Hilt entry point installed in the fragment component; LoginSelectionHiltFragment casts its
 * generated component to this type and calls its only method to inject a LoginSelectionFragment's
 * members.
 */
package app.hilt.loginselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.login.loginselection.LoginSelectionFragment;

@OriginatingElement(
    topLevelClass = LoginSelectionFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LoginSelectionFragmentInjector {
  void injectLoginSelectionFragment(LoginSelectionFragment fragment);
}
