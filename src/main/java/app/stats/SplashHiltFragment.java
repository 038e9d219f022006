package app.stats;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import jp.co.solvodor.ui.screen.splash.SplashFragment;

/** The Hilt base of SplashFragment (a SplashFragment is the only subclass: the injection casts to it). */
public abstract class SplashHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((StatsFragmentEntryPoint) generatedComponent()).injectSplashFragment(UnsafeCasts.<SplashFragment>unsafeCast(this));
  }
}
