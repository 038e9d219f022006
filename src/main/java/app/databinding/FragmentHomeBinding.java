/*
 * Connects the home fragment's view tree to a HomeViewModel. The constructor resolves the root and
 * twenty id-tagged views into fields, then forces a first full rebind. setViewModel or setVariable
 * stores the model, sets a dirty bit and requests a rebind. executeBindings, scheduled by the
 * binding framework, takes and clears the dirty bits under the instance lock, registers the
 * model's refreshing LiveData as local field 0 and pushes its value into the refresh container.
 * Changes to that LiveData come back through onFieldChange, which sets the refreshing bit so the
 * next pass pushes the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.solvodor.ui.screen.home.HomeViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds fragment_home: the refresh and scroll containers, the carousel, the notification line, the
 * game, missed-game, video, banner and news lists and their "more" links, all found by id. The
 * refresh container follows the view model's refreshing LiveData. Dirty bits: 0x1 view model
 * replaced, 0x2 full rebind, 0x4 refreshing.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the 20 ids take slots 1 to 20, and the constructor reads them back by the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.carousel_container, 3);
        sViewsWithIds.put(R.id.pager_carousel, 4);
        sViewsWithIds.put(R.id.text_notification, 5);
        sViewsWithIds.put(R.id.rv_top_banners, 6);
        sViewsWithIds.put(R.id.text_view_schedule, 7);
        sViewsWithIds.put(R.id.rv_live, 8);
        sViewsWithIds.put(R.id.rv_first_title_games, 9);
        sViewsWithIds.put(R.id.rv_first_other_games, 10);
        sViewsWithIds.put(R.id.rv_second_title_games, 11);
        sViewsWithIds.put(R.id.rv_second_other_games, 12);
        sViewsWithIds.put(R.id.rv_special_games, 13);
        sViewsWithIds.put(R.id.rv_last_other_games, 14);
        sViewsWithIds.put(R.id.text_missed_video_more, 15);
        sViewsWithIds.put(R.id.rv_missed_videos, 16);
        sViewsWithIds.put(R.id.text_video_more, 17);
        sViewsWithIds.put(R.id.rv_vod, 18);
        sViewsWithIds.put(R.id.text_news_more, 19);
        sViewsWithIds.put(R.id.rv_news_list, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout carouselContainer;

    @NonNull
    public final ViewPager2 pagerCarousel;

    @NonNull
    public final TextView textNotification;

    @NonNull
    public final RecyclerView rvTopBanners;

    @NonNull
    public final TextView textViewSchedule;

    @NonNull
    public final RecyclerView rvLive;

    @NonNull
    public final RecyclerView rvFirstTitleGames;

    @NonNull
    public final RecyclerView rvFirstOtherGames;

    @NonNull
    public final RecyclerView rvSecondTitleGames;

    @NonNull
    public final RecyclerView rvSecondOtherGames;

    @NonNull
    public final RecyclerView rvSpecialGames;

    @NonNull
    public final RecyclerView rvLastOtherGames;

    @NonNull
    public final TextView textMissedVideoMore;

    @NonNull
    public final RecyclerView rvMissedVideos;

    @NonNull
    public final TextView textVideoMore;

    @NonNull
    public final RecyclerView rvVod;

    @NonNull
    public final TextView textNewsMore;

    @NonNull
    public final RecyclerView rvNewsList;

    /**
     * Set only through setViewModel and may be null. When it is null, executeBindings registers no
     * LiveData and passes null to the refresh adapter.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the full-rebind
     * bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the 20 ids from sViewsWithIds. The count must stay one
        // above the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings uses for the
        // refreshing LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings has already resolved the root, so its tag is cleared.
        this.mboundView0.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[2];
        this.carouselContainer = (FrameLayout) bindings[3];
        this.pagerCarousel = (ViewPager2) bindings[4];
        this.textNotification = (TextView) bindings[5];
        this.rvTopBanners = (RecyclerView) bindings[6];
        this.textViewSchedule = (TextView) bindings[7];
        this.rvLive = (RecyclerView) bindings[8];
        this.rvFirstTitleGames = (RecyclerView) bindings[9];
        this.rvFirstOtherGames = (RecyclerView) bindings[10];
        this.rvSecondTitleGames = (RecyclerView) bindings[11];
        this.rvSecondOtherGames = (RecyclerView) bindings[12];
        this.rvSpecialGames = (RecyclerView) bindings[13];
        this.rvLastOtherGames = (RecyclerView) bindings[14];
        this.textMissedVideoMore = (TextView) bindings[15];
        this.rvMissedVideos = (RecyclerView) bindings[16];
        this.textVideoMore = (TextView) bindings[17];
        this.rvVod = (RecyclerView) bindings[18];
        this.textNewsMore = (TextView) bindings[19];
        this.rvNewsList = (RecyclerView) bindings[20];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so the refresh state is set even if no view model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings, whose
            // mask is 0x7, redo everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, and executeBindings resets the
            // field to 0 once it has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id this layout accepts. Any other id, for example 5, returns
        // false so the caller can tell the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the model as replaced, so the next pass calls getRefreshing on the new
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the refreshing LiveData registered in executeBindings, with field id
        // 0 is handled. Returning true makes the framework request a rebind; any other pair is
        // ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A setter on another thread that sets a bit
        // afterwards then gets its own pass instead of having its bit lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        // Any of the three bits rebinds the refresh state. For example, a LiveData change alone
        // gives 0x4, and 0x4 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> refreshing = viewModel != null ? viewModel.getRefreshing() : null;
            // Registering again on each pass moves the observer to the current model's LiveData,
            // so a replaced model's LiveData no longer reaches onFieldChange. Passing null drops
            // the registration.
            updateLiveDataRegistration(0, refreshing);
            // getValue returns null before the LiveData is first set, and null then reaches
            // setIsRefreshing just as it does with no view model.
            BindingAdapters.setIsRefreshing(this.swipeRefresh, refreshing != null ? refreshing.getValue() : null);
        }
    }
}
