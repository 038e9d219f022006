/*
 * Provides SignupSettingsApi by resolving a Retrofit and passing it to
 * NetworkModule.provideButtonControlService. The provider the component passes in decides which
 * Retrofit arrives. The factory only resolves it, calls the module and null-checks the result.
 */
package jp.co.solvodor.di;

import app.di.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.SignupSettingsApi;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideControlButtonServiceFactory implements Factory<SignupSettingsApi> {
  private NetworkModule module;

  /**
   * Retrofit source, resolved on each get().
   */
  private Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideControlButtonServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignupSettingsApi get() {
    return provideControlButtonService(module, retrofitProvider.get());
  }

  public static SignupSettingsApi provideControlButtonService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service causes an exception rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideButtonControlService(retrofit));
  }
}
