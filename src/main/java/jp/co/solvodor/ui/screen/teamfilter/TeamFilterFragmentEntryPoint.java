/*
 * Hilt entry point on the fragment component through which TeamFilterFragmentBase.injectFragment()
 * passes a TeamFilterFragment for member injection.
 */
package jp.co.solvodor.ui.screen.teamfilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamFilterFragmentEntryPoint {
  void injectTeamFilterFragment(TeamFilterFragment teamFilterFragment);
}
