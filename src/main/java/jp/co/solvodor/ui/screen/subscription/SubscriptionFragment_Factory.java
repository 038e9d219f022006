/*
 * Supplies SubscriptionFragment objects to the dependency graph: get() defers to newInstance(),
 * which calls the no-argument constructor, so each call returns a new fragment.
 */
package jp.co.solvodor.ui.screen.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFragment_Factory implements Factory<SubscriptionFragment> {
  @Override
  public SubscriptionFragment get() {
    return newInstance();
  }

  public static SubscriptionFragment newInstance() {
    return new SubscriptionFragment();
  }
}
