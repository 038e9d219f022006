package batterresults;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import javax.inject.Provider;

import app.batter.results.BatterResultsFragment;

@DaggerGenerated
@QualifierMetadata
public final class BatterResultsFragment_MembersInjector implements MembersInjector<BatterResultsFragment> {
  private final Provider<ViewObservable> viewObservableProvider;

  public BatterResultsFragment_MembersInjector(Provider<ViewObservable> viewObservableProvider) {
    this.viewObservableProvider = viewObservableProvider;
  }

  public static MembersInjector<BatterResultsFragment> create(Provider<ViewObservable> viewObservableProvider) {
    return new BatterResultsFragment_MembersInjector(viewObservableProvider);
  }

  @Override
  public void injectMembers(BatterResultsFragment instance) {
    injectViewObservable(instance, viewObservableProvider.get());
  }

  @InjectedFieldSignature("app.batter.results.BatterResultsFragment.viewObservable")
  public static void injectViewObservable(BatterResultsFragment instance, ViewObservable viewObservable) {
    instance.viewObservable = viewObservable;
  }
}
