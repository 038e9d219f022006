/*
 * Installed in Hilt's FragmentComponent, so that component implements injectHomeFragment.
 * HiltBaseFragment.injectFragment calls that method to fill a HomeFragment's injected members.
 */
package jp.co.solvodor.ui.screen.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentEntryPoint {
  void injectHomeFragment(HomeFragment fragment);
}
