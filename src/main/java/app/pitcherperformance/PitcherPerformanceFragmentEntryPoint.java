/*
 * Lets PitcherPerformanceHiltFragment inject PitcherPerformanceFragment. Installed in the fragment
 * component, it is reached by casting that component and is called with the fragment.
 */
package app.pitcherperformance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import pitcher.performance.PitcherPerformanceFragment;

@OriginatingElement(
    topLevelClass = PitcherPerformanceFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PitcherPerformanceFragmentEntryPoint {
  void injectPitcherPerformanceFragment(PitcherPerformanceFragment pitcherPerformanceFragment);
}
