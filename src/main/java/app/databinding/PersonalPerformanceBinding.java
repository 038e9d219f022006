/*
 * Holds a TabLayout, a divider view and a ViewPager2, plus a bindable
 * PersonalPerformanceViewModel; the constructor only stores the views, and nothing here links the
 * tabs to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel;

public abstract class PersonalPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected PersonalPerformanceViewModel viewModel;

  /**
   * Views arrive by position, so the caller must pass them as divider, tabs, pager.
   */
  protected PersonalPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View tabDivider, TabLayout tabLayout,
                                       ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
