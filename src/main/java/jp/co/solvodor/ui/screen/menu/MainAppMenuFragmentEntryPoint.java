/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * MainAppMenuBaseFragment.inject uses to inject the members of a MainAppMenuFragment.
 */
package jp.co.solvodor.ui.screen.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainAppMenuFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MainAppMenuFragmentEntryPoint {
  void injectMainAppMenuFragment(MainAppMenuFragment mainAppMenuFragment);
}
