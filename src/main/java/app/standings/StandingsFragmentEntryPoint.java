package app.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects StandingsFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StandingsFragment.class
)
public interface StandingsFragmentEntryPoint {
  void injectStandingsFragment(StandingsFragment fragment);
}
