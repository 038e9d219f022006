package app.batter.results;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects BatterResultsFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BatterResultsFragment.class
)
public interface BatterResultsFragmentEntryPoint {
  void injectBatterResultsFragment(BatterResultsFragment fragment);
}
