/*
 * Declares the Hilt entry point, installed in the fragment component, that LoginHiltFragment casts
 * its generated component to in order to inject a LoginFragment's members.
 */
package app.hilt.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.login.loginfragment.LoginFragment;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment fragment);
}
