package app.pitcherperformance;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import pitcher.performance.PitcherPerformanceFragment;

/** The Hilt base of PitcherPerformanceFragment (a PitcherPerformanceFragment is the only subclass: the injection casts to it). */
public abstract class PitcherPerformanceHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((PitcherPerformanceFragmentEntryPoint) generatedComponent()).injectPitcherPerformanceFragment(UnsafeCasts.<PitcherPerformanceFragment>unsafeCast(this));
  }
}
