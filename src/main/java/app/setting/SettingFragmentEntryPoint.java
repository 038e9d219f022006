/*
 * TermsOfServiceHiltFragment.injectFragment casts its generated component to this interface and
 * passes itself, cast to TermsOfServiceFragment, to the method below, which sets that fragment's
 * injected members.
 */
package app.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.termsofservice.TermsOfServiceFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects TermsOfServiceFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TermsOfServiceFragment.class
)
public interface SettingFragmentEntryPoint {
  void injectTermsOfServiceFragment(TermsOfServiceFragment fragment);
}
