package app.standings;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;


/** The Hilt base of StandingsFragment (a StandingsFragment is the only subclass: the injection casts to it). */
public abstract class StandingsHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((StandingsFragmentEntryPoint) generatedComponent()).injectStandingsFragment(UnsafeCasts.<StandingsFragment>unsafeCast(this));
  }
}
