/*
 * Dagger members injector for DataFragment. Its static helper assigns a ViewObservable to the
 * fragment's viewObservable field, which must therefore be reachable from this package.
 */
package app.di2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import event.ViewObservable;

import jp.co.solvodor.ui.screen.data.DataFragment;

@DaggerGenerated
@QualifierMetadata
public final class DataFragmentMembersInjector implements MembersInjector<DataFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(DataFragment injectedFragment) {
    }

    /**
     * The given instance is written straight into the field, replacing any earlier value; a null
     * argument is stored as is.
     */
    @InjectedFieldSignature("jp.co.solvodor.ui.screen.data.DataFragment.viewObservable")
    public static void injectViewObservable(DataFragment injectedFragment, ViewObservable viewObservable) {
        injectedFragment.viewObservable = viewObservable;
    }
}
