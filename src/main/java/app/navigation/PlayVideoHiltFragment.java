package app.navigation;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment;

/** The Hilt base of PlayVideoFragment (a PlayVideoFragment is the only subclass: the injection casts to it). */
public abstract class PlayVideoHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((NavigationFragmentEntryPoint) generatedComponent()).injectPlayVideoFragment(UnsafeCasts.<PlayVideoFragment>unsafeCast(this));
  }
}
