/*
 * StandingsHiltFragment.injectFragment casts its generated fragment component to this interface
 * and passes itself to injectStandingsFragment, which fills the fragment's injected members.
 */
package app.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.standings.StandingsFragment;

@OriginatingElement(
    topLevelClass = StandingsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface StandingsFragmentEntryPoint {
  void injectStandingsFragment(StandingsFragment standingsFragment);
}
