/*
 * Declares the fragment-component method that fills MissedVideosFragment's injected members, so
 * the Hilt base class can reach it by casting its component.
 */
package jp.co.solvodor.ui.screen.missedvideos;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface for MissedVideosFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MissedVideosFragment.class)
public interface MissedVideosFragmentEntryPoint {
    /**
     * Called at most once per fragment, from MissedVideosHiltBaseFragment.inject(), after the
     * component is cast to this interface.
     */
    public void injectMissedVideosFragment(MissedVideosFragment ref);
}
