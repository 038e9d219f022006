/*
 * Sets PitcherPerformanceFragment's viewObservable field from a provider held since construction.
 * injectMembers reads the provider anew on each call, so the provider's own binding decides
 * whether fragments share one ViewObservable.
 */
package pitcherperformance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import pitcher.performance.PitcherPerformanceFragment;

@DaggerGenerated
@QualifierMetadata
public final class PitcherPerformanceFragment_MembersInjector implements MembersInjector<PitcherPerformanceFragment> {
    private final javax.inject.Provider<ViewObservable> viewObservableProvider;

    public PitcherPerformanceFragment_MembersInjector(javax.inject.Provider<ViewObservable> viewObservableProvider) {
        this.viewObservableProvider = viewObservableProvider;
    }

    @Override
    public void injectMembers(PitcherPerformanceFragment instance) {
        injectViewObservable(instance, viewObservableProvider.get());
    }

    @InjectedFieldSignature("pitcher.performance.PitcherPerformanceFragment.viewObservable")
    public static void injectViewObservable(PitcherPerformanceFragment instance, ViewObservable viewObservable) {
        // Writes the field directly, so viewObservable must stay visible to this class and not be
        // private.
        instance.viewObservable = viewObservable;
    }
}
