package app.navigation2;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.solvodor.ui.base.BaseViewModel;
import jp.co.solvodor.ui.base.HiltBindingFragment;
import jp.co.solvodor.ui.screen.subscription.SubscriptionFragment;

/** The Hilt base of SubscriptionFragment (a SubscriptionFragment is the only subclass: the injection casts to it). */
public abstract class SubscriptionHiltFragment<ViewBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends HiltBindingFragment<ViewBinding, ViewModel> {
  @Override
  protected void injectFragment() {
    ((Navigation2FragmentEntryPoint) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
  }
}
