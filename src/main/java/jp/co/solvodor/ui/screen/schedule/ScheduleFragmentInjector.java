/*
 * Entry point in the fragment component that fills ScheduleFragment's fields. ScheduleFragmentBase
 * reaches it by casting its component to this type.
 */
package jp.co.solvodor.ui.screen.schedule;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleFragmentInjector {
  void injectScheduleFragment(ScheduleFragment fragment);
}
