package app.setting;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import jp.co.solvodor.ui.screen.termsofservice.TermsOfServiceFragment;

/** The Hilt base of TermsOfServiceFragment (a TermsOfServiceFragment is the only subclass: the injection casts to it). */
public abstract class TermsOfServiceHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((SettingFragmentEntryPoint) generatedComponent()).injectTermsOfServiceFragment(UnsafeCasts.<TermsOfServiceFragment>unsafeCast(this));
  }
}
