/*
 * Entry point in the fragment component. CarouselPlayerBaseFragment.inject casts its component to
 * this type to inject the fields of a CarouselPlayerFragment.
 */
package jp.co.solvodor.ui.screen.home.homecarousel.iniplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarouselPlayerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CarouselPlayerFragmentInjector {
  void injectCarouselPlayerFragment(CarouselPlayerFragment unsafeCastedFragment);
}
