/*
 * Lets PersonalPerformanceHiltFragment inject PersonalPerformanceFragment. Installed in the
 * fragment component, it is reached by casting that component and is called with the fragment.
 */
package app.performance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.performance.PersonalPerformanceFragment;

@OriginatingElement(
    topLevelClass = PersonalPerformanceFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PerformanceFragmentEntryPoint {
  void injectPersonalPerformanceFragment(PersonalPerformanceFragment personalPerformanceFragment);
}
