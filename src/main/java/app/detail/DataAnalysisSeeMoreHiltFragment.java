package app.detail;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreFragment;

/** The Hilt base of DataAnalysisSeeMoreFragment (a DataAnalysisSeeMoreFragment is the only subclass: the injection casts to it). */
public abstract class DataAnalysisSeeMoreHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((DetailFragmentEntryPoint) generatedComponent()).injectDataAnalysisSeeMoreFragment(UnsafeCasts.<DataAnalysisSeeMoreFragment>unsafeCast(this));
  }
}
