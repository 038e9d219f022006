package app.pitcherperformance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import pitcher.performance.PitcherPerformanceFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects PitcherPerformanceFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PitcherPerformanceFragment.class
)
public interface PitcherPerformanceFragmentEntryPoint {
  void injectPitcherPerformanceFragment(PitcherPerformanceFragment fragment);
}
