package app.batter.results;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;


/** The Hilt base of BatterResultsFragment (a BatterResultsFragment is the only subclass: the injection casts to it). */
public abstract class BatterResultsHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((BatterResultsFragmentEntryPoint) generatedComponent()).injectBatterResultsFragment(UnsafeCasts.<BatterResultsFragment>unsafeCast(this));
  }
}
