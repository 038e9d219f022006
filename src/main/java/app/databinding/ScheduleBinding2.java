/*
 * Connects a ConstraintLayout to a ScheduleViewModel through the AndroidX data binding runtime.
 * The constructor finds 28 view slots and passes them to ScheduleBinding. After that, setViewModel
 * or invalidateAll marks work as dirty and requests a rebind, and executeBindings later reads the
 * model's LiveData values, subscribes to each one, and writes text, visibility, margins, loading
 * state and click callbacks into the views. In mDirtyFlags, bits 0–17 stand for the eighteen
 * observed LiveData fields, bit 18 for a new view model and bit 19 for a full invalidation;
 * onFieldChange sets a field's bit when its LiveData emits. CalendarAction and FilterAction turn
 * the model's previous-day and next-day moves into callbacks for the two buttons.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.solvodor.ui.screen.schedule.ScheduleViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class ScheduleBinding2 extends ScheduleBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for the include table and
     * only walks plain child views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Gives views that carry no binding expression the fixed slots 21–27 of the bindings
        // array. mapBindings fills slots 0–20 from the layout's binding tags. The constructor
        // casts each slot to a view type, so an index here must agree with the cast that reads it.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.txt_schedule, 21);
        sViewIds.put(R.id.imgCalendar, 22);
        sViewIds.put(R.id.imgFilter, 23);
        sViewIds.put(R.id.layoutLives, 24);
        sViewIds.put(androidx.transition.R.id.scrollView, 25);
        sViewIds.put(R.id.layoutLivesList, 26);
        sViewIds.put(R.id.viewFront, 27);
    }
    /**
     * Slot 0 of the bindings array. Its tag is cleared in the constructor along with the bound
     * child views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listener objects are created on the first pass that sees a non-null model and are
     * reused afterwards. Each later pass only repoints them with bindModel.
     */
    private CalendarAction calendarAction;
    private FilterAction filterAction;

    /**
     * mapBindings walks the view tree under root once and returns a 28-element array. The private
     * constructor then casts that array into typed views.
     */
    public ScheduleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewIds));
    }
    private ScheduleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable local fields, matching ids 0–17 used by
        // updateLiveDataRegistration and onFieldChange. If the layout places a different view type
        // at a slot, the cast fails with ClassCastException.
        super(bindingComponent, root, 18
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[27]
            );
        // Clears the tags that mapBindings used to locate the bound views, so once the views are
        // found their tags no longer hold binding markers.
        this.calendarButton.setTag(null);
        this.filterButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.rvOthers.setTag(null);
        this.rvCentral.setTag(null);
        this.rvSuperNippon.setTag(null);
        this.rvPacific.setTag(null);
        this.rvWbc.setTag(null);
        this.rvSpecial.setTag(null);
        this.rvOpening.setTag(null);
        this.txtMessage.setTag(null);
        this.txtSection6.setTag(null);
        this.txtSection2.setTag(null);
        this.txtSection5.setTag(null);
        this.txtSection1.setTag(null);
        this.txtSection3.setTag(null);
        this.txtSection7.setTag(null);
        this.txtSection4.setTag(null);
        this.tvSelectedDate.setTag(null);
        // setRootTag links root to this binding. invalidateAll then leaves only bit 19 set, so the
        // first executeBindings evaluates every block and writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 19 alone. Every mask in executeBindings contains bit 19,
     * so the next pass recomputes and rewrites every bound value. mDirtyFlags2 is simply zeroed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
                mDirtyFlags2 = 0;
        }
        // requestRebind schedules executeBindings rather than running it inline. Bits set by
        // several calls before the pass runs are therefore handled in one pass.
        requestRebind();
    }

    /**
     * Returns true while either flag word holds any bit, meaning a change has been recorded that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 is accepted, and it is routed to setViewModel; any other id changes
     * nothing and returns false. For id 14, null is accepted, but a value of another type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock. Bit 18 is in every block mask, so the next pass
     * re-reads all eighteen LiveData sources, moves each registration to the new model's instances
     * and rebinds both listeners.
     */
    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.schedule.ScheduleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that property 14 changed. The explicit requestRebind
        // then schedules the pass that consumes bit 18.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The runtime calls this when an observed LiveData emits. localFieldId is the id that
     * executeBindings gave to updateLiveDataRegistration, and each case casts the object to the
     * type registered under that id. A handler returning true makes the runtime request a rebind;
     * an unknown id returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 17 :
                return onChangeFilterFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 0 :
                return onChangeDateText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeActiveFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVisibleFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeOverlayFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMenuFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCalendarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSelectedFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 17, the next-day flag, sets bit 17 (0x20000). That bit appears only in mask 0xe0000,
     * which recomputes and writes filterButton visibility. Only fieldId 0, a change of the whole
     * value, counts; any other id returns false.
     */
    private boolean onChangeFilterFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0, the date title, sets bit 0. Mask 0xc0001 (bits 19, 18 and 0) re-reads it and
     * rewrites tvSelectedDate.
     */
    private boolean onChangeDateText(androidx.lifecycle.MediatorLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 sets bit 16 (0x10000), which drives the text of txtSection6 through mask 0xd0000.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 sets bit 15 (0x8000), which drives the text of txtSection2 through mask 0xc8000.
     */
    private boolean onChangeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 sets bit 14 (0x4000), which drives txtSection7 visibility and rvSpecial margin.
     */
    private boolean onChangeActiveFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 sets bit 13 (0x2000). Besides txtSection2 visibility and rvCentral margin, this bit
     * is part of mask 0xc2040, so a change here also recomputes txtSection3's margin.
     */
    private boolean onChangeVisibleFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 sets bit 12 (0x1000), which drives only txtMessage visibility.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 sets bit 11 (0x800), which drives txtSection4 visibility and rvOpening margin.
     */
    private boolean onChangeOverlayFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 sets bit 10 (0x400), which drives only calendarButton visibility.
     */
    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 sets bit 9 (0x200), which drives only the progressBar loading state.
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 sets bit 8 (0x100), which drives only swipeRefreshLayout's refreshing state.
     */
    private boolean onChangeShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 sets bit 1 (0x2), which drives the text of txtSection5.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 sets bit 7 (0x80), which drives txtSection6 visibility and rvOthers margin.
     */
    private boolean onChangeEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 sets bit 6 (0x40). That bit drives the section-1 values and txtSection2's margin,
     * and through mask 0xc2040 it also drives txtSection3's margin.
     */
    private boolean onChangeMenuFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 sets bit 2 (0x4), which drives txtSection5 visibility and rvSuperNippon margin.
     */
    private boolean onChangeCalendarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 sets bit 3 (0x8), which drives txtSection3 visibility and rvWbc margin.
     */
    private boolean onChangeSelectedFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 sets bit 5 (0x20), which drives the text of txtSection4.
     */
    private boolean onChangeCaption(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 sets bit 4 (0x10), which drives the text of txtSection3.
     */
    private boolean onChangeBody(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each block whose mask meets the snapshot of dirty bits computes
     * local values; then the write blocks push those values into views, each under the same mask
     * that computed it. A skipped block's else branch sets defaults that are never written,
     * because its write needs the same bits; if a mask changes in one phase, change it in the
     * other. Bits above 19 are set only on the local copy and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock. A LiveData emission that arrives during the
        // pass sets a fresh bit in mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;
        }
        // Read once, so every block in this pass sees the same model even if setViewModel runs
        // meanwhile.
        ScheduleViewModel viewModel = this.viewModel;
        // Assigned only when mask 0xc2040 matches. Otherwise the 0.0F stays, and it is never
        // written because the margin write at the end tests the same mask.
        float txtSection3Margin = 0.0F;
        boolean menuFlag;
        boolean visibleFlag;
        LiveData<Boolean> visibleFlagData;
        Boolean visibleFlagValue;
        float listSection3Margin;
        int txtSection3Visibility;
        CalendarAction calendarClick;
        String titleText;
        float txtSection7Margin;
        float listSection7Margin;
        String header;
        float txtSection4Margin;
        int filterButtonVisibility;
        String body;
        String caption;
        float listSection1Margin;
        float listSection6Margin;
        float txtSection2Margin;
        int txtSection7Visibility;
        Boolean showEmpty;
        Boolean refreshing;
        String dateText;
        float listSection4Margin;
        int txtSection4Visibility;
        int txtMessageVisibility;
        int txtSection2Visibility;
        float listSection2Margin;
        String subtitle;
        float txtSection5Margin;
        float listSection5Margin;
        float txtSection6Margin;
        int calendarButtonVisibility;
        int txtSection5Visibility;
        FilterAction filterClick;
        int txtSection1Visibility;
        int txtSection6Visibility;

        // Only bits 0–19 can be set on entry. With none of them set, every local takes a default,
        // no write block below matches, and the pass touches no view.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Mask 0xc0001 is 0x80000 | 0x40000 | 0x1: invalidate-all, new model, or the date
            // title itself. Every LiveData block below follows this shape with its own field bit.
            if ((dirtyFlags & 0xc0001L) != 0) {
                LiveData<String> dateTextData = null;
                if (viewModel != null) {
                    dateTextData = viewModel.getDateTitle();
                }
                // Points field 0 at the current LiveData, replacing any earlier source, or drops
                // the subscription when the LiveData is null. Later emissions then reach
                // onChangeDateText.
                updateLiveDataRegistration(0, dateTextData);
                // A null model or a LiveData with no value yet yields null text for
                // tvSelectedDate.
                dateText = dateTextData != null ? dateTextData.getValue() : null;
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<String> titleTextData = null;
                if (viewModel != null) {
                    titleTextData = viewModel.getFourthOtherTitle();
                }
                updateLiveDataRegistration(1, titleTextData);
                titleText = titleTextData != null ? titleTextData.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<Boolean> calendarVisibleData = null;
                if (viewModel != null) {
                    calendarVisibleData = viewModel.getFourthOtherHasGames();
                }
                updateLiveDataRegistration(2, calendarVisibleData);
                // safeUnbox turns a null Boolean into false, so a missing model or value counts as
                // no games for this section.
                boolean calendarVisible = ViewDataBinding.safeUnbox(calendarVisibleData != null ? calendarVisibleData.getValue() : null);
                if (calendarVisible) {
                    dirtyFlags |= 0x200000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x100000000L | 0x4000000000L;
                }
                // getDimension returns pixels for the device density. With games, rvSuperNippon
                // gets dp_8 and txtSection5 is VISIBLE; without games, it gets dp_0 and
                // txtSection5 is GONE.
                Resources resources = rvSuperNippon.getResources();
                listSection5Margin = calendarVisible ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
                txtSection5Visibility = calendarVisible ? View.VISIBLE : View.GONE;
            } else {
                listSection5Margin = 0.0F;
                txtSection5Visibility = View.VISIBLE;
            }
            // This block tests only bits 18 and 19. Its values come from plain getters and
            // listener binding, not LiveData, so an emission alone never refreshes them; they
            // update only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0) {
                boolean onDay;
                boolean week;
                boolean rainOut;
                boolean select;
                if (viewModel != null) {
                    onDay = viewModel.getHasGamesWithSpecial();
                    // The cached listener is created once and then repointed at this model by
                    // bindModel. With a null model, the else branch below passes null listeners
                    // instead.
                    if (calendarAction == null) {
                        calendarAction = new CalendarAction();
                    }
                    calendarClick = calendarAction.bindModel(viewModel);
                    week = viewModel.getHasGamesWithFourth();
                    rainOut = viewModel.getHasAnyGames();
                    if (filterAction == null) {
                        filterAction = new FilterAction();
                    }
                    filterClick = filterAction.bindModel(viewModel);
                    select = viewModel.getHasGamesWithFifth();
                } else {
                    calendarClick = null;
                    filterClick = null;
                    onDay = false;
                    week = false;
                    rainOut = false;
                    select = false;
                }
                dirtyFlags |= onDay ? 0x2000000000000L : 0x1000000000000L;
                dirtyFlags |= week ? 0x800000000000L : 0x400000000000L;
                dirtyFlags |= rainOut ? 0x8000000000000L : 0x4000000000000L;
                dirtyFlags |= select ? 0x8000000L : 0x4000000L;
                Resources txtSection7Resources = txtSection7.getResources();
                // Each header's margin is dp_32 when the getter beside it is true and dp_16 when
                // it is false. For example, getHasGamesWithSpecial() true gives txtSection7 dp_32,
                // and getHasGamesWithFifth() false gives txtSection6 dp_16.
                txtSection7Margin = onDay ? txtSection7Resources.getDimension(R.dimen.dp_32) : txtSection7Resources.getDimension(R.dimen.dp_16);
                Resources txtSection5Resources = txtSection5.getResources();
                txtSection5Margin = week ? txtSection5Resources.getDimension(R.dimen.dp_32) : txtSection5Resources.getDimension(R.dimen.dp_16);
                Resources txtSection4Resources = txtSection4.getResources();
                txtSection4Margin = rainOut ? txtSection4Resources.getDimension(R.dimen.dp_32) : txtSection4Resources.getDimension(R.dimen.dp_16);
                Resources txtSection6Resources = txtSection6.getResources();
                txtSection6Margin = select ? txtSection6Resources.getDimension(R.dimen.dp_32) : txtSection6Resources.getDimension(R.dimen.dp_16);
            } else {
                // These defaults are never written, because the click and margin writes share mask
                // 0xc0000 with this block.
                txtSection4Margin = 0.0F;
                txtSection6Margin = 0.0F;
                txtSection5Margin = 0.0F;
                txtSection7Margin = 0.0F;
                calendarClick = null;
                filterClick = null;
            }
            // Bit 3 follows the second-other has-games LiveData, which controls txtSection3
            // visibility and rvWbc's margin.
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<Boolean> selectedFlagData = null;
                if (viewModel != null) {
                    selectedFlagData = viewModel.getSecondOtherHasGames();
                }
                updateLiveDataRegistration(3, selectedFlagData);
                boolean selectedFlag = ViewDataBinding.safeUnbox(selectedFlagData != null ? selectedFlagData.getValue() : null);
                dirtyFlags |= selectedFlag ? 0x800000000000000L : 0x400000000000000L;
                // A null or unset selected flag hides txtSection3 and sets rvWbc's margin
                // to dp_0.
                txtSection3Visibility = selectedFlag ? View.VISIBLE : View.GONE;
                Resources resources = rvWbc.getResources();
                listSection3Margin = selectedFlag ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
            } else {
                listSection3Margin = 0.0F;
                txtSection3Visibility = View.VISIBLE;
            }
            // The three string blocks that follow share one pattern: read the title LiveData,
            // register it under its own field id, and keep its value, which stays null when either
            // the model or the value is missing.
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<String> bodyData = null;
                if (viewModel != null) {
                    bodyData = viewModel.getSecondOtherTitle();
                }
                updateLiveDataRegistration(4, bodyData);
                body = bodyData != null ? bodyData.getValue() : null;
            } else {
                body = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<String> captionData = null;
                if (viewModel != null) {
                    captionData = viewModel.getThirdOtherTitle();
                }
                updateLiveDataRegistration(5, captionData);
                caption = captionData != null ? captionData.getValue() : null;
            } else {
                caption = null;
            }
            // Mask 0xc2040 adds bit 13 to bit 6 because txtSection3's margin, computed after this
            // block, needs both flags. When only bit 13 changed, the Pacific LiveData is still
            // read for menuFlag, but the inner 0xc0040 tests skip the section-1 work.
            if ((dirtyFlags & 0xc2040L) != 0) {
                LiveData<Boolean> menuFlagData = null;
                if (viewModel != null) {
                    menuFlagData = viewModel.getPacificHasGames();
                }
                updateLiveDataRegistration(6, menuFlagData);
                menuFlag = ViewDataBinding.safeUnbox(menuFlagData != null ? menuFlagData.getValue() : null);
                if ((dirtyFlags & 0xc0040L) != 0) {
                    if (menuFlag) {
                        dirtyFlags |= 0x200000L | 0x80000000L | 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x40000000L | 0x1000000000L;
                    }
                }
                // a cleared menu flag means the visible flag has to be read as well
                dirtyFlags |= menuFlag ? 0x2000000000000000L : 0x1000000000000000L;
                // The section-1 values depend only on menuFlag. True gives txtSection1 VISIBLE,
                // rvPacific dp_8 and txtSection2 dp_32; false gives GONE, dp_0 and dp_16.
                if ((dirtyFlags & 0xc0040L) != 0) {
                    Resources txtResources = txtSection2.getResources();
                    txtSection2Margin = menuFlag ? txtResources.getDimension(R.dimen.dp_32) : txtResources.getDimension(R.dimen.dp_16);
                    txtSection1Visibility = menuFlag ? View.VISIBLE : View.GONE;
                    Resources listResources = rvPacific.getResources();
                    listSection1Margin = menuFlag ? listResources.getDimension(R.dimen.dp_8) : listResources.getDimension(R.dimen.dp_0);
                } else {
                    // Reached when bit 13 changed but bit 6 did not. These defaults are never
                    // written, because the section-1 writes test mask 0xc0040.
                    txtSection2Margin = 0.0F;
                    txtSection1Visibility = View.VISIBLE;
                    listSection1Margin = 0.0F;
                }
            } else {
                txtSection2Margin = 0.0F;
                listSection1Margin = 0.0F;
                menuFlag = false;
                txtSection1Visibility = View.VISIBLE;
            }
            // Bit 7 follows the fifth-other has-games LiveData, which controls txtSection6
            // visibility and rvOthers' margin.
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<Boolean> enabledLiveData = null;
                if (viewModel != null) {
                    enabledLiveData = viewModel.getFifthOtherHasGames();
                }
                updateLiveDataRegistration(7, enabledLiveData);
                boolean enabledLive = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                if (enabledLive) {
                    dirtyFlags |= 0x800000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x40000000000L;
                }
                txtSection6Visibility = enabledLive ? View.VISIBLE : View.GONE;
                Resources resources = rvOthers.getResources();
                listSection6Margin = enabledLive ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
            } else {
                listSection6Margin = 0.0F;
                txtSection6Visibility = View.VISIBLE;
            }
            // The reloading flag stays boxed and reaches setIsRefreshing as it is, null included;
            // it is not unboxed here.
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<Boolean> showEmptyData = null;
                if (viewModel != null) {
                    showEmptyData = viewModel.getReloadingFlag();
                }
                updateLiveDataRegistration(8, showEmptyData);
                showEmpty = showEmptyData != null ? showEmptyData.getValue() : null;
            } else {
                showEmpty = null;
            }
            // The loading LiveData feeds progressBar and, like the reloading flag, is passed on
            // boxed.
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Boolean> refreshingData = null;
                if (viewModel != null) {
                    refreshingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(9, refreshingData);
                refreshing = refreshingData != null ? refreshingData.getValue() : null;
            } else {
                refreshing = null;
            }
            // When the previous-day flag is true, calendarButton is shown; otherwise it becomes
            // INVISIBLE, not GONE, so it keeps its space in the ConstraintLayout.
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<Boolean> emptyFlagData = null;
                if (viewModel != null) {
                    emptyFlagData = viewModel.getPrevDayFlag();
                }
                updateLiveDataRegistration(10, emptyFlagData);
                boolean emptyFlag = ViewDataBinding.safeUnbox(emptyFlagData != null ? emptyFlagData.getValue() : null);
                dirtyFlags |= emptyFlag ? 0x8000000000000000L : 0x4000000000000000L;
                calendarButtonVisibility = emptyFlag ? View.VISIBLE : View.INVISIBLE;
            } else {
                calendarButtonVisibility = View.VISIBLE;
            }
            // Bit 11 follows the third-other has-games LiveData, which controls txtSection4
            // visibility and rvOpening's margin.
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<Boolean> overlayFlagData = null;
                if (viewModel != null) {
                    overlayFlagData = viewModel.getThirdOtherHasGames();
                }
                updateLiveDataRegistration(11, overlayFlagData);
                boolean overlayFlag = ViewDataBinding.safeUnbox(overlayFlagData != null ? overlayFlagData.getValue() : null);
                dirtyFlags |= overlayFlag ? 0x800000L : 0x400000L;
                txtSection4Visibility = overlayFlag ? View.VISIBLE : View.GONE;
                Resources resources = rvOpening.getResources();
                listSection4Margin = overlayFlag ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
            } else {
                listSection4Margin = 0.0F;
                txtSection4Visibility = View.VISIBLE;
            }
            // Bit 12 follows the live-loading flag, whose only effect is the visibility of
            // txtMessage.
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.getLiveLoadingFlag();
                }
                updateLiveDataRegistration(12, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                dirtyFlags |= loading ? 0x20000000000L : 0x10000000000L;
                // txtMessage (the day's empty state) is shown only while liveLoadingFlag is true,
                // which an empty day leaves set; a null value hides it through safeUnbox.
                txtMessageVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                txtMessageVisibility = View.VISIBLE;
            }
            // Writes to locals declared before the block, because the later bit-60 step can fall
            // back on visibleFlagData and visibleFlagValue when the model is null.
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (viewModel != null) {
                    visibleFlagData = viewModel.getFirstOtherHasGames();
                } else {
                    visibleFlagData = null;
                }
                updateLiveDataRegistration(13, visibleFlagData);
                if (visibleFlagData != null) {
                    visibleFlagValue = visibleFlagData.getValue();
                } else {
                    visibleFlagValue = null;
                }
                visibleFlag = ViewDataBinding.safeUnbox(visibleFlagValue);
                if (visibleFlag) {
                    dirtyFlags |= 0x2000000L | 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x10000000000000L;
                }
                // True gives rvCentral dp_8 and shows txtSection2; false gives dp_0 and makes it
                // GONE.
                Resources resources = rvCentral.getResources();
                listSection2Margin = visibleFlag ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
                txtSection2Visibility = visibleFlag ? View.VISIBLE : View.GONE;
            } else {
                listSection2Margin = 0.0F;
                visibleFlagValue = null;
                visibleFlagData = null;
                txtSection2Visibility = View.VISIBLE;
                visibleFlag = false;
            }
            // Bit 14 follows the special has-games LiveData, which controls txtSection7 visibility
            // and rvSpecial's margin.
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<Boolean> activeFlagData = null;
                if (viewModel != null) {
                    activeFlagData = viewModel.getSpecialHasGames();
                }
                updateLiveDataRegistration(14, activeFlagData);
                boolean activeFlag = ViewDataBinding.safeUnbox(activeFlagData != null ? activeFlagData.getValue() : null);
                if (activeFlag) {
                    dirtyFlags |= 0x20000000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x100000000000L;
                }
                txtSection7Visibility = activeFlag ? View.VISIBLE : View.GONE;
                Resources resources = rvSpecial.getResources();
                listSection7Margin = activeFlag ? resources.getDimension(R.dimen.dp_8) : resources.getDimension(R.dimen.dp_0);
            } else {
                listSection7Margin = 0.0F;
                txtSection7Visibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData<String> headerData = null;
                if (viewModel != null) {
                    headerData = viewModel.getFirstOtherTitle();
                }
                updateLiveDataRegistration(15, headerData);
                header = headerData != null ? headerData.getValue() : null;
            } else {
                header = null;
            }
            // Mask 0xd0000 pairs bit 16 with bits 18 and 19, the same shape as the other blocks.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getFifthOtherTitle();
                }
                updateLiveDataRegistration(16, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            // Mirrors the previous-day case. A false or null next-day flag makes filterButton
            // INVISIBLE rather than GONE.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Boolean> filterFlagData = null;
                if (viewModel != null) {
                    filterFlagData = viewModel.getNextDayFlag();
                }
                updateLiveDataRegistration(17, filterFlagData);
                boolean filterFlag = ViewDataBinding.safeUnbox(filterFlagData != null ? filterFlagData.getValue() : null);
                dirtyFlags |= filterFlag ? 0x200000000000000L : 0x100000000000000L;
                filterButtonVisibility = filterFlag ? View.VISIBLE : View.INVISIBLE;
            } else {
                filterButtonVisibility = View.VISIBLE;
            }
        } else {
            // Nothing relevant changed. Java's definite-assignment rule still requires every local
            // to be set, but no write block below can match, so none of these values reaches a
            // view.
            txtSection4Margin = 0.0F;
            listSection6Margin = 0.0F;
            txtSection7Margin = 0.0F;
            txtSection6Margin = 0.0F;
            txtSection5Margin = 0.0F;
            listSection4Margin = 0.0F;
            listSection3Margin = 0.0F;
            txtSection2Margin = 0.0F;
            listSection5Margin = 0.0F;
            listSection2Margin = 0.0F;
            listSection1Margin = 0.0F;
            showEmpty = null;
            calendarClick = null;
            refreshing = null;
            filterClick = null;
            visibleFlagData = null;
            visibleFlagValue = null;
            subtitle = null;
            header = null;
            titleText = null;
            body = null;
            caption = null;
            dateText = null;
            calendarButtonVisibility = View.VISIBLE;
            filterButtonVisibility = View.VISIBLE;
            txtSection6Visibility = View.VISIBLE;
            txtSection1Visibility = View.VISIBLE;
            txtSection5Visibility = View.VISIBLE;
            txtSection2Visibility = View.VISIBLE;
            menuFlag = false;
            visibleFlag = false;
            txtSection3Visibility = View.VISIBLE;
            txtSection7Visibility = View.VISIBLE;
            txtSection4Visibility = View.VISIBLE;
            txtMessageVisibility = View.VISIBLE;
            listSection7Margin = 0.0F;
        }

        // the visible flag is only needed here when the menu flag is not set
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            // With a null model, this falls back to what the bit-13 block left, which is null in
            // that case. Worked case: only bit 6 changed, Pacific went false and the first-other
            // value is true. The bit-13 block was skipped and left visibleFlag false; this step
            // reads true, so txtSection3 gets dp_32.
            LiveData<Boolean> data = viewModel != null ? viewModel.getFirstOtherHasGames() : visibleFlagData;
            // Registering field 13 again with the same LiveData keeps the existing subscription.
            // With a new LiveData, it moves the subscription, as the bit-13 block would.
            updateLiveDataRegistration(13, data);
            visibleFlag = ViewDataBinding.safeUnbox(data != null ? data.getValue() : visibleFlagValue);
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (visibleFlag) {
                    dirtyFlags |= 0x2000000L | 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x10000000000000L;
                }
            }
        }
        // txtSection3's margin is dp_32 when either the Pacific flag or the first-other flag is
        // true, and dp_16 only when both are false. Forcing visibleFlag to true when menuFlag is
        // set expresses that OR.
        if ((dirtyFlags & 0xc2040L) != 0) {
            if (menuFlag) {
                visibleFlag = true;
            }
            dirtyFlags |= visibleFlag ? 0x80000000000000L : 0x40000000000000L;
            txtSection3Margin = txtSection3.getResources()
                    .getDimension(visibleFlag ? R.dimen.dp_32 : R.dimen.dp_16);
        }
        // The write phase starts here. Each view update sits under the exact mask that computed
        // its value above.
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.calendarButton.setVisibility(calendarButtonVisibility);
        }
        // The click callbacks and four header margins are rewritten only when bit 18 or 19 is set.
        // With a null model, bindModel yields null and setSingleClick receives null.
        if ((dirtyFlags & 0xc0000L) != 0) {
            BindingAdapters.setSingleClick(this.calendarButton, calendarClick);
            BindingAdapters.setSingleClick(this.filterButton, filterClick);
            BindingAdapters.setMargin(this.txtSection6, txtSection6Margin);
            BindingAdapters.setMargin(this.txtSection5, txtSection5Margin);
            BindingAdapters.setMargin(this.txtSection7, txtSection7Margin);
            BindingAdapters.setMargin(this.txtSection4, txtSection4Margin);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.filterButton.setVisibility(filterButtonVisibility);
        }
        // progressBar follows getLoading and swipeRefreshLayout follows getReloadingFlag. Both
        // receive the boxed values read above.
        if ((dirtyFlags & 0xc0200L) != 0) {
            BindingAdapters.setIsLoading(this.progressBar, refreshing);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            BindingAdapters.setIsRefreshing(this.swipeRefreshLayout, showEmpty);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            BindingAdapters.setMargin(this.rvOthers, listSection6Margin);
            this.txtSection6.setVisibility(txtSection6Visibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            BindingAdapters.setMargin(this.rvCentral, listSection2Margin);
            this.txtSection2.setVisibility(txtSection2Visibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            BindingAdapters.setMargin(this.rvSuperNippon, listSection5Margin);
            this.txtSection5.setVisibility(txtSection5Visibility);
        }
        // txtSection2's margin comes from the Pacific flag, while its text and visibility come
        // from fields 15 and 13.
        if ((dirtyFlags & 0xc0040L) != 0) {
            BindingAdapters.setMargin(this.rvPacific, listSection1Margin);
            BindingAdapters.setMargin(this.txtSection2, txtSection2Margin);
            this.txtSection1.setVisibility(txtSection1Visibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            BindingAdapters.setMargin(this.rvWbc, listSection3Margin);
            this.txtSection3.setVisibility(txtSection3Visibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            BindingAdapters.setMargin(this.rvSpecial, listSection7Margin);
            this.txtSection7.setVisibility(txtSection7Visibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            BindingAdapters.setMargin(this.rvOpening, listSection4Margin);
            this.txtSection4.setVisibility(txtSection4Visibility);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.txtMessage.setVisibility(txtMessageVisibility);
        }
        // Text writes: txtSection6 gets the fifth-other title, txtSection2 the first-other title,
        // txtSection5 the fourth-other title, txtSection3 the second-other title, txtSection4 the
        // third-other title and tvSelectedDate the date title.
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.txtSection6, subtitle);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.txtSection2, header);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.txtSection5, titleText);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.txtSection3, body);
        }
        // Written under 0xc2040 to match where txtSection3Margin was computed, so a change to
        // either flag updates it.
        if ((dirtyFlags & 0xc2040L) != 0) {
            BindingAdapters.setMargin(this.txtSection3, txtSection3Margin);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.txtSection4, caption);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectedDate, dateText);
        }
    }
    // Listener Stub Implementations
    public static class CalendarAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * The model that the calendar button's callback calls into. It is set by bindModel and
         * read each time the callback runs.
         */
        private ScheduleViewModel value;
        @Override
        public kotlin.Unit invoke() {
            value.moveToPreviousDay();
            return null;
        }

        /**
         * Returns itself only while a model is bound. With a null model, setSingleClick gets null
         * rather than a callback whose invoke would dereference null.
         */
        public CalendarAction bindModel(ScheduleViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    /**
     * Same shape as CalendarAction, but bound to filterButton; it moves the model to the next day.
     */
    public static class FilterAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private ScheduleViewModel value;
        @Override
        public kotlin.Unit invoke() {
            // Moves the bound model to the next day, then returns null in place of the Unit
            // instance.
            value.moveToNextDay();
            return null;
        }

        /**
         * Returns null for a null model, so filterButton is bound with no callback in that case.
         */
        public FilterAction bindModel(ScheduleViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Cleared by invalidateAll and by executeBindings, and checked by hasPendingBindings alongside
     * mDirtyFlags.
     */
    private  long mDirtyFlags2 = 0xffffffffffffffffL;
}
