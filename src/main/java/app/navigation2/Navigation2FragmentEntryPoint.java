/*
 * Gives SubscriptionHiltFragment a typed way to inject SubscriptionFragment. The fragment casts
 * its fragment component to this interface and passes itself in, and Dagger fills its injected
 * members.
 */
package app.navigation2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.solvodor.ui.screen.subscription.SubscriptionFragment;

/**
 * The fragment component (AppFragmentComponent) implements this interface; it injects SubscriptionFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionFragment.class
)
public interface Navigation2FragmentEntryPoint {
  void injectSubscriptionFragment(SubscriptionFragment fragment);
}
