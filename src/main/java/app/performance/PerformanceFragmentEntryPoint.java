package app.performance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects PersonalPerformanceFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonalPerformanceFragment.class
)
public interface PerformanceFragmentEntryPoint {
  void injectPersonalPerformanceFragment(PersonalPerformanceFragment fragment);
}
