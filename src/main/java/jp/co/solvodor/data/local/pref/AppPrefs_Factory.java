/*
 * Builds AppPreferences from a SharedPreferences and a Moshi. Each get call asks both providers
 * again and constructs a new object, so sharing one instance depends on the scope of the binding
 * that wraps this factory.
 */
package jp.co.solvodor.data.local.pref;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import prefs.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPrefs_Factory implements Factory<AppPreferences> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Moshi> moshiProvider;

  public AppPrefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(sharedPreferencesProvider.get(), moshiProvider.get());
  }

  /**
   * Used when the caller already holds both values; get routes through here so construction is
   * written in one place.
   */
  public static AppPreferences newInstance(SharedPreferences sharedPreferences, Moshi moshi) {
    return new AppPreferences(sharedPreferences, moshi);
  }
}
