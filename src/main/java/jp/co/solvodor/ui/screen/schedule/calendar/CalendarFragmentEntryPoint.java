package jp.co.solvodor.ui.screen.schedule.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point provided by the Hilt for injecting Hilt fragments.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CalendarFragment.class
)
@GeneratedEntryPoint
public interface CalendarFragmentEntryPoint {
  /**
   * Called from HiltBaseFragment.inject() to fill CalendarFragment's injected members from the
   * fragment component.
   */
  void injectCalendarFragment(CalendarFragment fragment);
}
