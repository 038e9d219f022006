/*
 * Hilt's fragment injection calls injectMembers, which takes a ViewObservable from the provider
 * and writes it into the fragment's viewObservable field. The static injectViewObservable sets the
 * same field from an instance the caller already holds.
 */
package batterresults;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import app.batter.results.BatterResultsFragment;

@DaggerGenerated
@QualifierMetadata
public final class BatterResultsFragment_MembersInjector implements MembersInjector<BatterResultsFragment> {
    private final javax.inject.Provider<ViewObservable> viewObservableProvider;

    public BatterResultsFragment_MembersInjector(javax.inject.Provider<ViewObservable> viewObservableProvider) {
        this.viewObservableProvider = viewObservableProvider;
    }

    @Override
    public void injectMembers(BatterResultsFragment instance) {
        injectViewObservable(instance, viewObservableProvider.get());
    }

    @InjectedFieldSignature("app.batter.results.BatterResultsFragment.viewObservable")
    public static void injectViewObservable(BatterResultsFragment instance, ViewObservable viewObservable) {
        // A direct write from another package, so BatterResultsFragment.viewObservable must stay
        // public and non-final.
        instance.viewObservable = viewObservable;
    }
}
