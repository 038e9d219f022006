/*
 * Declares the fragment-component method that fills NewsFragment's injected members, reached by
 * casting the component.
 */
package jp.co.solvodor.ui.screen.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface for NewsFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewsFragment.class)
public interface NewsFragmentEntryPoint {
    /**
     * Called at most once per fragment, from NewsHiltBaseFragment.inject(), after the cast.
     */
    public void injectNewsFragment(NewsFragment ref);
}
