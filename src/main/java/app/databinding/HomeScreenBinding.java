/*
 * Binds a row of ten indicator views to a HomeViewModel: the selected tab decides which indicator
 * gets the solid background, and the carousel count decides how many indicators are visible.
 * Setting the view model, or a change in either of its two LiveData values, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then copies and clears those bits,
 * re-registers the LiveData observers, recomputes only the values whose inputs changed and writes
 * them to the views. All flag access is synchronized on the binding, so flags set while a pass
 * runs are kept for the next one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.solvodor.ui.screen.home.HomeViewModel;
import jp.softbank.mb.baseball.R;

public class HomeScreenBinding extends HomeBindingBase  {

    /**
     * Both tables are null because there are no included layouts and no views found only by id, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Local field ids are passed to updateLiveDataRegistration and matched in onFieldChange; they
     * must stay below the count of 2 given to the base constructor.
     */
    private static final int LIVE_DATA_SELECTEDTAB = 0;
    private static final int LIVE_DATA_CAROUSELCOUNT = 1;

    /**
     * Bit map: 0x1 means the selected-tab value changed, 0x2 the carousel-count value changed, 0x4
     * the view model was replaced, and 0x8 is a full invalidation. Mask 0xd (0x1|0x4|0x8) drives
     * the backgrounds and 0xe (0x2|0x4|0x8) drives the visibilities. The -1 start value is
     * replaced by 0x8 in the constructor.
     */
    private long dirtyFlags = -1L;
    public HomeScreenBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The mapped array has 11 slots: index 0 is the root layout and indices 1 to 10 are the
        // indicators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observed LiveData fields; among the views, index 10 is passed
        // second, right after index 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared once mapBindings has used them to find the views, so the views keep no
        // leftover binding tag.
        this.indicator1.setTag(null);
        this.indicator10.setTag(null);
        this.indicator2.setTag(null);
        this.indicator3.setTag(null);
        this.indicator4.setTag(null);
        this.indicator5.setTag(null);
        this.indicator6.setTag(null);
        this.indicator7.setTag(null);
        this.indicator8.setTag(null);
        this.indicator9.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root so this binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving the single
                // full-invalidation bit. That bit falls in both 0xd and 0xe, so the next pass
                // recomputes backgrounds and visibilities.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including those set by LiveData callbacks, means a pass is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 14: variable id of the view model
        if (14 == variableId) {
            // The cast throws ClassCastException if the object given for id 14 is not a
            // HomeViewModel.
            setViewModel((HomeViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final HomeViewModel ViewModel) {
        // Stores the model in the inherited field that executeBindings reads; a null model is
        // allowed and leads to null LiveData there.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks both derived groups stale, since 0x4 is part of both masks.
            dirtyFlags |= 0x4L;
        }
        // Lets anything observing the binding's bindable properties see that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The data-binding runtime calls this when an observed LiveData emits; returning true
        // makes the runtime request a rebind, and returning false ignores the event.
        switch (localFieldId) {
            case LIVE_DATA_SELECTEDTAB :
                // The selected-tab field sets 0x1, so only the backgrounds are recomputed.
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case LIVE_DATA_CAROUSELCOUNT :
                // The carousel-count field sets 0x2, so only the visibilities are recomputed.
                return onChangeMutableLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value itself changed; other ids are not handled and
            // return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as above, recording bit 0x2 for the carousel count.
     */
    private boolean onChangeMutableLiveData(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        HomeViewModel homeViewModel = this.viewModel;
        // These locals stay null or 0 when their group is not recomputed; the guards on the
        // write-out below keep those defaults off the views.
        Drawable indicator1Background = null;
        Drawable indicator2Background = null;
        Drawable indicator3Background = null;
        Drawable indicator4Background = null;
        Drawable indicator5Background = null;
        Drawable indicator6Background = null;
        Drawable indicator7Background = null;
        Drawable indicator8Background = null;
        Drawable indicator9Background = null;
        Drawable indicator10Background = null;
        // 0 is View.VISIBLE; the computed value is either 0 or 8, which is View.GONE.
        int indicator1Visibility = 0;
        int indicator2Visibility = 0;
        int indicator3Visibility = 0;
        int indicator4Visibility = 0;
        int indicator5Visibility = 0;
        int indicator6Visibility = 0;
        int indicator7Visibility = 0;
        int indicator8Visibility = 0;
        int indicator9Visibility = 0;
        int indicator10Visibility = 0;

        // 0xf covers all four input bits; with none set, nothing is recomputed or written.
        if ((dirtyFlags & 0xfL) != 0) {

                // indicator n is highlighted when the selected tab is n - 1
                if ((dirtyFlags & 0xdL) != 0) {
                        // With no view model this LiveData is null.
                        final LiveData<Integer> homeViewModelSelectedTab = (homeViewModel != null) ? homeViewModel.getSelectedTab() : null;
                        // Moves the observer from the previously registered LiveData to this one,
                        // or drops it when null. This lets tab changes from a newly set view model
                        // reach onFieldChange.
                        updateLiveDataRegistration(LIVE_DATA_SELECTEDTAB, homeViewModelSelectedTab);


                        // safeUnbox turns a missing value into 0, so with no model or no value
                        // yet, indicator 1 is highlighted.
                        int selectedTab = ViewDataBinding.safeUnbox(homeViewModelSelectedTab != null ? homeViewModelSelectedTab.getValue() : null);

                        // Exactly one flag is true when the tab is 0 to 9, and none is true for a
                        // tab such as -1 or 10. For example, tab 3 makes only indicator4Selected
                        // true.
                        boolean indicator1Selected = (selectedTab) == (0);
                        boolean indicator5Selected = (selectedTab) == (4);
                        boolean indicator8Selected = (selectedTab) == (7);
                        boolean indicator4Selected = (selectedTab) == (3);
                        boolean indicator7Selected = (selectedTab) == (6);
                        boolean indicator3Selected = (selectedTab) == (2);
                        boolean indicator10Selected = (selectedTab) == (9);
                        boolean indicator6Selected = (selectedTab) == (5);
                        boolean indicator2Selected = (selectedTab) == (1);
                        boolean indicator9Selected = (selectedTab) == (8);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator1Selected) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator5Selected) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator8Selected) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator4Selected) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator7Selected) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator3Selected) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator10Selected) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator6Selected) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator2Selected) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(indicator9Selected) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // The selected indicator gets bg_white_radius_1 and the rest get
                        // bg_white20_radius_1, each loaded with its own view's context. For tab 3,
                        // indicator 4 gets the first drawable and the other nine get the second.
                        indicator1Background = indicator1Selected ? AppCompatResources.getDrawable(indicator1.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator1.getContext(), R.drawable.bg_white20_radius_1);
                        indicator5Background = indicator5Selected ? AppCompatResources.getDrawable(indicator5.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator5.getContext(), R.drawable.bg_white20_radius_1);
                        indicator8Background = indicator8Selected ? AppCompatResources.getDrawable(indicator8.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator8.getContext(), R.drawable.bg_white20_radius_1);
                        indicator4Background = indicator4Selected ? AppCompatResources.getDrawable(indicator4.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator4.getContext(), R.drawable.bg_white20_radius_1);
                        indicator7Background = indicator7Selected ? AppCompatResources.getDrawable(indicator7.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator7.getContext(), R.drawable.bg_white20_radius_1);
                        indicator3Background = indicator3Selected ? AppCompatResources.getDrawable(indicator3.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator3.getContext(), R.drawable.bg_white20_radius_1);
                        indicator10Background = indicator10Selected ? AppCompatResources.getDrawable(indicator10.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator10.getContext(), R.drawable.bg_white20_radius_1);
                        indicator6Background = indicator6Selected ? AppCompatResources.getDrawable(indicator6.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator6.getContext(), R.drawable.bg_white20_radius_1);
                        indicator2Background = indicator2Selected ? AppCompatResources.getDrawable(indicator2.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator2.getContext(), R.drawable.bg_white20_radius_1);
                        indicator9Background = indicator9Selected ? AppCompatResources.getDrawable(indicator9.getContext(), R.drawable.bg_white_radius_1) : AppCompatResources.getDrawable(indicator9.getContext(), R.drawable.bg_white20_radius_1);
                }


                // indicator n is shown while the carousel has at least n items
                if ((dirtyFlags & 0xeL) != 0) {
                        final LiveData<Integer> homeViewModelCarouselCount = (homeViewModel != null) ? homeViewModel.getCarouselCount() : null;
                        // Same observer swap as for the selected tab, in slot 1.
                        updateLiveDataRegistration(LIVE_DATA_CAROUSELCOUNT, homeViewModelCarouselCount);


                        // A null count becomes 0, which hides every indicator.
                        int carouselCount = ViewDataBinding.safeUnbox(homeViewModelCarouselCount != null ? homeViewModelCarouselCount.getValue() : null);

                        // Indicator n needs a count of at least n. For example, a count of 3 shows
                        // indicators 1 to 3 and hides 4 to 10, and any count of 10 or more shows
                        // all ten.
                        boolean indicator2Shown = (carouselCount) >= (2);
                        boolean indicator9Shown = (carouselCount) >= (9);
                        boolean indicator6Shown = (carouselCount) >= (6);
                        boolean indicator10Shown = (carouselCount) >= (10);
                        boolean indicator1Shown = (carouselCount) >= (1);
                        boolean indicator8Shown = (carouselCount) >= (8);
                        boolean indicator5Shown = (carouselCount) >= (5);
                        boolean indicator4Shown = (carouselCount) >= (4);
                        boolean indicator7Shown = (carouselCount) >= (7);
                        boolean indicator3Shown = (carouselCount) >= (3);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator2Shown) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator9Shown) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator6Shown) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator10Shown) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator1Shown) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator8Shown) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator5Shown) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator4Shown) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator7Shown) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(indicator3Shown) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // GONE (8) removes a hidden indicator from layout, so the visible ones are
                        // not spaced apart by empty slots.
                        indicator2Visibility = (indicator2Shown) ? (0) : (8);
                        indicator10Visibility = (indicator10Shown) ? (0) : (8);
                        indicator1Visibility = (indicator1Shown) ? (0) : (8);
                        indicator3Visibility = (indicator3Shown) ? (0) : (8);
                        indicator9Visibility = (indicator9Shown) ? (0) : (8);
                        indicator6Visibility = (indicator6Shown) ? (0) : (8);
                        indicator5Visibility = (indicator5Shown) ? (0) : (8);
                        indicator4Visibility = (indicator4Shown) ? (0) : (8);
                        indicator7Visibility = (indicator7Shown) ? (0) : (8);
                        indicator8Visibility = (indicator8Shown) ? (0) : (8);
                }
        }
            // Backgrounds are written only when a 0xd bit was set. After a carousel-only change
            // (0x2) the background locals are still null, and writing them would clear every
            // indicator's background.
            if ((dirtyFlags & 0xdL) != 0) {

                    // ViewBindingAdapter.setBackground applies the drawable as the view's
                    // background.
                    ViewBindingAdapter.setBackground(this.indicator1, indicator1Background);
                    ViewBindingAdapter.setBackground(this.indicator10, indicator10Background);
                    ViewBindingAdapter.setBackground(this.indicator2, indicator2Background);
                    ViewBindingAdapter.setBackground(this.indicator3, indicator3Background);
                    ViewBindingAdapter.setBackground(this.indicator4, indicator4Background);
                    ViewBindingAdapter.setBackground(this.indicator5, indicator5Background);
                    ViewBindingAdapter.setBackground(this.indicator6, indicator6Background);
                    ViewBindingAdapter.setBackground(this.indicator7, indicator7Background);
                    ViewBindingAdapter.setBackground(this.indicator8, indicator8Background);
                    ViewBindingAdapter.setBackground(this.indicator9, indicator9Background);
            }
            // Visibilities are written only for 0xe bits, because after a tab-only change (0x1)
            // the locals are all 0 and would show every indicator.
            if ((dirtyFlags & 0xeL) != 0) {

                    this.indicator1.setVisibility(indicator1Visibility);
                    this.indicator10.setVisibility(indicator10Visibility);
                    this.indicator2.setVisibility(indicator2Visibility);
                    this.indicator3.setVisibility(indicator3Visibility);
                    this.indicator4.setVisibility(indicator4Visibility);
                    this.indicator5.setVisibility(indicator5Visibility);
                    this.indicator6.setVisibility(indicator6Visibility);
                    this.indicator7.setVisibility(indicator7Visibility);
                    this.indicator8.setVisibility(indicator8Visibility);
                    this.indicator9.setVisibility(indicator9Visibility);
            }
    }
}
