package standings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import app.standings.StandingsFragment;

@DaggerGenerated
@QualifierMetadata
public final class StandingsFragment_MembersInjector implements MembersInjector<StandingsFragment> {
    private final javax.inject.Provider<ViewObservable> viewObservableProvider;

    public StandingsFragment_MembersInjector(javax.inject.Provider<ViewObservable> viewObservableProvider) {
        this.viewObservableProvider = viewObservableProvider;
    }

    @Override
    public void injectMembers(StandingsFragment instance) {
        injectViewObservable(instance, viewObservableProvider.get());
    }

    @InjectedFieldSignature("app.standings.StandingsFragment.viewObservable")
    public static void injectViewObservable(StandingsFragment instance, ViewObservable viewObservable) {
        instance.viewObservable = viewObservable;
    }
}
