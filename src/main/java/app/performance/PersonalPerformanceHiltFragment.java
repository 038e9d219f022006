package app.performance;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;


/** The Hilt base of PersonalPerformanceFragment (a PersonalPerformanceFragment is the only subclass: the injection casts to it). */
public abstract class PersonalPerformanceHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((PerformanceFragmentEntryPoint) generatedComponent()).injectPersonalPerformanceFragment(UnsafeCasts.<PersonalPerformanceFragment>unsafeCast(this));
  }
}
