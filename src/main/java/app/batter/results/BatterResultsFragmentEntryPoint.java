/*
 * Declares the Hilt entry point that the fragment component implements. BatterResultsHiltFragment
 * casts its generatedComponent() to this type and calls the method below to inject a
 * BatterResultsFragment.
 */
package app.batter.results;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.batter.results.BatterResultsFragment;

@OriginatingElement(
    topLevelClass = BatterResultsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface BatterResultsFragmentEntryPoint {
  void injectBatterResultsFragment(BatterResultsFragment batterResultsFragment);
}
