/*
 * Supplies the MenuApi binding for Dagger. It takes a MenuRepositoryImpl from implProvider, passes
 * it to RepositoryModule.bindMenuRepository and returns the result.
 */
package jp.co.solvodor.di;

import app.api.MenuApi;

import app.di.RepositoryModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.co.solvodor.data.repository.impl.MenuRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMenuRepositoryFactory implements Factory<MenuApi> {
  private final RepositoryModule repository;

  private final Provider<MenuRepositoryImpl> implProvider;

  public RepositoryModule_ProvideMenuRepositoryFactory(RepositoryModule repository,
      Provider<MenuRepositoryImpl> implProvider) {
    this.repository = repository;
    this.implProvider = implProvider;
  }

  @Override
  public MenuApi get() {
    // With no stored instance, every call repeats the provider request and the module call.
    return provideMenuRepository(repository, implProvider.get());
  }

  public static MenuApi provideMenuRepository(RepositoryModule instance, MenuRepositoryImpl impl) {
    // The module result must be non-null; a null triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindMenuRepository(impl));
  }
}
