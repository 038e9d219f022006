/*
 * Supplies an OkHttp Authenticator built by NetworkModule.provideAuthenticator from a PrefHelper
 * and a Moshi. get() resolves the PrefHelper first, then Moshi, and passes both on. Unlike the
 * Named interceptors and Retrofits around it, this binding carries no qualifier. The result is
 * null-checked and not cached.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;

import prefs.PrefHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHCustomAuthenticationFactory implements Factory<Authenticator> {
  private NetworkModule module;

  /**
   * Preferences helper handed to the authenticator.
   */
  private Provider<PrefHelper> prefHelperProvider;

  /**
   * Moshi passed along with the PrefHelper.
   */
  private Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideHCustomAuthenticationFactory(NetworkModule module,
      Provider<PrefHelper> prefHelperProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Authenticator get() {
    return provideHCustomAuthentication(module, prefHelperProvider.get(), moshiProvider.get());
  }

  public static Authenticator provideHCustomAuthentication(NetworkModule instance,
      PrefHelper prefHelper, Moshi moshi) {
    // Throws if provideAuthenticator returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(prefHelper, moshi));
  }
}
