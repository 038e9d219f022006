/*
 * Declares the injection call for DataAnalysisSeeMoreFragment in the fragment component.
 * DataAnalysisSeeMoreHiltFragment casts its component to this interface and passes itself in, so
 * Dagger fills the fragment's injected members.
 */
package app.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects DataAnalysisSeeMoreFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DataAnalysisSeeMoreFragment.class
)
public interface DetailFragmentEntryPoint {
  void injectDataAnalysisSeeMoreFragment(DataAnalysisSeeMoreFragment fragment);
}
