/*
 * Supplies a PlayBillingDataSource from a Context and a PrefHelper. The qualifier metadata records
 * that the Context is the one qualified as ApplicationContext, so the data source gets the
 * application context, not an activity.
 */
package jp.co.solvodor.data.repository.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import prefs.PrefHelper;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BillingRepo_Factory implements Factory<PlayBillingDataSource> {
  private Provider<Context> contextProvider;

  private Provider<PrefHelper> billingProvider;

  @Override
  public PlayBillingDataSource get() {
    return newInstance(contextProvider.get(), billingProvider.get());
  }

  /**
   * Constructs directly from the given values, with no provider lookup.
   */
  public static PlayBillingDataSource newInstance(Context context, PrefHelper billing) {
    return new PlayBillingDataSource(context, billing);
  }
}
