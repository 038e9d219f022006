/*
 * Entry point installed in the fragment component for injecting a DataFragment's members;
 * HiltInjectedFragment casts its generated component to this type in injectOnce.
 */
package app.di2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.data.DataFragment;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DataFragment.class)
@GeneratedEntryPoint
public interface HiltFragmentInjector {
    void injectDataFragment(DataFragment fragment);
}
