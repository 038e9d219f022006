package pitcherperformance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import javax.inject.Provider;

import pitcher.performance.PitcherPerformanceFragment;

@DaggerGenerated
@QualifierMetadata
public final class PitcherPerformanceFragment_MembersInjector implements MembersInjector<PitcherPerformanceFragment> {
  private final Provider<ViewObservable> viewObservableProvider;

  public PitcherPerformanceFragment_MembersInjector(Provider<ViewObservable> viewObservableProvider) {
    this.viewObservableProvider = viewObservableProvider;
  }

  public static MembersInjector<PitcherPerformanceFragment> create(Provider<ViewObservable> viewObservableProvider) {
    return new PitcherPerformanceFragment_MembersInjector(viewObservableProvider);
  }

  @Override
  public void injectMembers(PitcherPerformanceFragment instance) {
    injectViewObservable(instance, viewObservableProvider.get());
  }

  @InjectedFieldSignature("pitcher.performance.PitcherPerformanceFragment.viewObservable")
  public static void injectViewObservable(PitcherPerformanceFragment instance, ViewObservable viewObservable) {
    instance.viewObservable = viewObservable;
  }
}
