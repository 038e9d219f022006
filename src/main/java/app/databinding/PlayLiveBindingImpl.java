/*
 * Binds the PlayLive screen's views to a PlayLiveViewModel. The constructor collects 43 views from
 * the layout, hands them to the parent class, and marks everything dirty for a first pass.
 * setViewModel or setVariable stores the model and sets bit 18 of mDirtyFlags. executeBindings
 * then reads eighteen LiveData values from the model, registers each one under local field ids 0
 * to 17, and pushes text, drawables and visibility to the views. When a registered LiveData
 * changes later, onFieldChange sets only that field's bit, so a pass with just that bit set
 * updates only the views tied to it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel;
import jp.softbank.mb.baseball.R;
import player.ViewMode;

/**
 * The view references live in the parent binding and are filled through the super constructor. The
 * bit layout of mDirtyFlags is listed in the flag mapping at the end of the class.
 */
public class PlayLiveBindingImpl extends PlayLiveBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots for views that carry an id but no bound expression. Slots 0
     * to 22, the views with expressions, are found by mapBindings through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 23 to 42 fill the upper part of the 43-slot array that the public constructor asks
        // mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageClose, 23);
        sViewsWithIds.put(R.id.imageRight, 24);
        sViewsWithIds.put(R.id.tab_background, 25);
        sViewsWithIds.put(R.id.barrierBottomTab, 26);
        sViewsWithIds.put(R.id.view_bottom_tab, 27);
        sViewsWithIds.put(R.id.view_space_movie, 28);
        sViewsWithIds.put(R.id.viewBackPlayer, 29);
        sViewsWithIds.put(R.id.frame_layout, 30);
        sViewsWithIds.put(R.id.viewFrontPlayer, 31);
        sViewsWithIds.put(R.id.textFrontPlayer, 32);
        sViewsWithIds.put(R.id.groupFrontPlayer, 33);
        sViewsWithIds.put(R.id.scroll_movie_info, 34);
        sViewsWithIds.put(R.id.layoutInfo, 35);
        sViewsWithIds.put(R.id.imageBgMultiAngles, 36);
        sViewsWithIds.put(R.id.layoutViewAngle, 37);
        sViewsWithIds.put(R.id.view_divider_info, 38);
        sViewsWithIds.put(R.id.text_score, 39);
        sViewsWithIds.put(R.id.view_score, 40);
        sViewsWithIds.put(R.id.view_divider_score, 41);
        sViewsWithIds.put(R.id.viewCanClick, 42);
    }

    public PlayLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 43 views indexed by slot, which
        // the private constructor then casts into typed references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the widget type the parent constructor expects, in that constructor's
     * parameter order, so a mismatched index throws ClassCastException or wires the wrong view.
     * The 18 is the count of observable local fields, matching ids 0 to 17 used by onFieldChange
     * and updateLiveDataRegistration.
     */
    private PlayLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18, (Barrier) bindings[26], (FrameLayout) bindings[30], (Group) bindings[33], (Group) bindings[8],
                (AppCompatImageView) bindings[36], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[24], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[35],
                (ConstraintLayout) bindings[0], (RelativeLayout) bindings[37], (RecyclerView) bindings[15], (RecyclerView) bindings[17],
                (RecyclerView) bindings[20], (RecyclerView) bindings[22], (NestedScrollView) bindings[34], (View) bindings[25],
                (TextView) bindings[14], (TextView) bindings[32], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[39], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11],
                (TextView) bindings[7], (View) bindings[29], (View) bindings[21], (View) bindings[27], (View) bindings[42], (View) bindings[38],
                (View) bindings[41], (View) bindings[31], (View) bindings[40], (View) bindings[28]);
        // Bound views carried tags only so that mapBindings could locate them, and these 23 lines
        // reset each of those tags to null.
        viewPlayerBack.setTag(null);
        imageArrow.setTag(null);
        layoutPlayerFront.setTag(null);
        layoutRoot.setTag(null);
        viewTab.setTag(null);
        dividerInfoTop.setTag(null);
        extraInfoTop.setTag(null);
        contentExpanded.setTag(null);
        textDescription.setTag(null);
        textGameNameTop.setTag(null);
        textGameNameBottom.setTag(null);
        textPlayerName.setTag(null);
        dividerInfoBottom.setTag(null);
        viewAngleMulti.setTag(null);
        viewAngleNormal.setTag(null);
        textLine1GameInfo.setTag(null);
        extraInfoMiddle.setTag(null);
        extraInfoBottom.setTag(null);
        textLine2GameInfo.setTag(null);
        textSubTitleGameInfo.setTag(null);
        textTitleGameInfo.setTag(null);
        viewAngleVr.setTag(null);
        spaceExpanded.setTag(null);
        // Records this binding on the root view so that the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Sets flag 19 so that the first executeBindings pass computes every view value, even
        // before any model is set. With no model, every boolean reads as false and every string as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field is overwritten with bit 19 alone rather than OR-ed. Every block mask in
            // executeBindings includes 0x80000 through its 0xc0000 part, so this single bit
            // recomputes everything.
            mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which clears the whole
            // field when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Variable id 14 is the view model slot, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and reported with false. For id 14, an
        // object that is not a PlayLiveViewModel throws ClassCastException.
        if (14 == variableId) {
            setViewModel((PlayLiveViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 18 under the lock. Every block mask includes 0x40000, so a
     * new model causes every LiveData to be re-read and registered against the new instance. A
     * null model is accepted: the next pass turns every boolean false and every string null, which
     * hides most views.
     */
    public void setViewModel(@Nullable PlayLiveViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Receives change callbacks for LiveData registered by executeBindings. localFieldId is the
     * slot passed to updateLiveDataRegistration, and each case sets the matching dirty bit.
     * Returning true asks for a rebind, and unknown slots return false. The casts use raw LiveData
     * types, so the value type is not checked here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsExpanded((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsNormalAngleAvailable((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsShowExtraInfo((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelSelectedAngle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTitleGameInfo((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelGame((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsVrAngleAvailable((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelLine1GameInfo((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelIsMultiAngleAvailable((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelIsShowGameName((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelPlayerName((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelIsShowTab((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewModelSubTitleGameInfo((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelLine2GameInfo((LiveData) object, fieldId);
            case 14:
                return onChangeViewModelIsShowDividerInfo((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewModelIsPlayerFront((LiveData) object, fieldId);
            case 16:
                return onChangeViewModelIsPlayerBack((LiveData) object, fieldId);
            case 17:
                return onChangeViewModelIsShowLine1GameInfo((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsPlayerFront(LiveData<Boolean> data, int fieldId) {
        // Field id 0 is the LiveData value change. Bit 15 (0x8000) is tested only by mask 0xc8000,
        // so only the visibility of layoutPlayerFront is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedAngle(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 3 reruns the whole angle block, so all three angle backgrounds are
                // recomputed together.
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubTitleGameInfo(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 12 refreshes both the text of textSubTitleGameInfo and its visibility, which
                // depends on whether that text is empty.
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelGame(MutableLiveData<Game> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 5 rewrites the name text on both game name views plus the description text
                // and visibility. The name views' visibility stays under bit 9.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlayerName(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 10 updates only the text of textPlayerName, which has no visibility binding.
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLine1GameInfo(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 7 sets only the text of textLine1GameInfo. Its visibility follows bit 17, so
                // a new string stays hidden while that flag is false.
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowGameName(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 9 sets the visibility of both game name views at once.
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowLine1GameInfo(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 17 (0x20000) is tested through mask 0xe0000, which is bit 17 plus the model
                // and whole-layout bits.
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowExtraInfo(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 shows or hides the three extraInfo views together.
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsExpanded(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0 recomputes the arrow drawable and the visibility of both expanded views.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsNormalAngleAvailable(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 affects only the visibility of viewAngleNormal, not its background.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsMultiAngleAvailable(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 8 affects only the visibility of viewAngleMulti.
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsVrAngleAvailable(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 6 affects only the visibility of viewAngleVr.
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsPlayerBack(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 16 is tested through mask 0xd0000 and drives the visibility of
                // viewPlayerBack.
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowTab(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 11 drives the visibility of viewTab only.
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowDividerInfo(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 14 sets the visibility of both info dividers together.
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLine2GameInfo(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 13 refreshes the text of textLine2GameInfo and its visibility, which depends
                // on whether that text is empty.
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleGameInfo(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 refreshes the text of textTitleGameInfo and its visibility, which depends
                // on whether that text is empty.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. The first phase computes each value whose bit, or bit 18 or 19, is set,
     * and re-registers the LiveData it read. The second phase writes those values to the views
     * under the same masks. The masks must match, or a view would receive an uncomputed default of
     * 0 (visible) or null. Example: with only bit 3 set, 0x8 & 0xc0008 is non-zero, so the
     * backgrounds are recomputed and written, while 0x8 & 0xc0001 is zero, so the arrow is left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a LiveData change during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy gives the whole pass one model reference.
        PlayLiveViewModel viewModel = mViewModel;
        int normalPosition = 0;
        int multiPosition = 0;
        int vrPosition = 0;
        // The ViewMode (angle tab) positions are only needed to compare against the selected angle, so they
        // are read only when that block will run.
        if ((dirtyFlags & 0xc0008L) != 0) {
            normalPosition = ViewMode.NORMAL.getPosition();
            multiPosition = ViewMode.MULTI.getPosition();
            vrPosition = ViewMode.VR.getPosition();
        }
        Drawable arrowDrawable = null;
        // Visibility locals use Android's View constants by value: 0 is VISIBLE and 8 is GONE.
        int expandedVisibility = 0;
        int normalAngleVisibility = 0;
        int extraInfoVisibility = 0;
        Drawable normalBackground = null;
        Drawable multiBackground = null;
        Drawable vrBackground = null;
        String titleGameInfo = null;
        int titleGameInfoVisibility = 0;
        String gameName = null;
        String description = null;
        int descriptionVisibility = 0;
        int vrAngleVisibility = 0;
        String line1GameInfo = null;
        int multiAngleVisibility = 0;
        int gameNameVisibility = 0;
        String playerName = null;
        int tabVisibility = 0;
        String subTitleGameInfo = null;
        int subTitleGameInfoVisibility = 0;
        String line2GameInfo = null;
        int line2GameInfoVisibility = 0;
        int dividerInfoVisibility = 0;
        int playerFrontVisibility = 0;
        int playerBackVisibility = 0;
        int line1GameInfoVisibility = 0;
        // 0xfffff covers bits 0 to 19. With none of them set, this phase is skipped, and since
        // every write mask below also lies inside that range, nothing is written either.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Runs for bit 0 or for a model or whole-layout change (0xc0000). The expanded state
            // is read from getSwipeEvent().
            if ((dirtyFlags & 0xc0001L) != 0) {
                LiveData<Boolean> viewModelIsExpanded = null;
                if (viewModel != null) {
                    viewModelIsExpanded = viewModel.getSwipeEvent();
                }
                // Registering under slot 0 routes later changes of this LiveData to
                // onChangeViewModelIsExpanded. Passing null, when there is no model, drops the
                // slot's previous source.
                updateLiveDataRegistration(0, viewModelIsExpanded);
                // safeUnbox turns a missing LiveData or a null value into false, so the content
                // starts collapsed.
                boolean expanded = safeUnbox(viewModelIsExpanded != null ? viewModelIsExpanded.getValue() : null);
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (expanded) {
                        dirtyFlags |= 0x200000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x100000000000L;
                    }
                }
                // Expanded true makes the content and spacer VISIBLE with the up arrow. False
                // makes both GONE with the down arrow.
                expandedVisibility = expanded ? 0 : 8;
                arrowDrawable = expanded
                        ? AppCompatResources.getDrawable(imageArrow.getContext(), R.drawable.ic_arrow_up)
                        : AppCompatResources.getDrawable(imageArrow.getContext(), R.drawable.ic_arrow_down);
            }
            // viewAngleNormal is VISIBLE only while getShow2dLiveData() holds true, and a null
            // value counts as false.
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<Boolean> viewModelIsNormalAngleAvailable = null;
                if (viewModel != null) {
                    viewModelIsNormalAngleAvailable = viewModel.getShow2dLiveData();
                }
                updateLiveDataRegistration(1, viewModelIsNormalAngleAvailable);
                boolean normalAngleAvailable = safeUnbox(viewModelIsNormalAngleAvailable != null ? viewModelIsNormalAngleAvailable.getValue() : null);
                if ((dirtyFlags & 0xc0002L) != 0) {
                    dirtyFlags |= normalAngleAvailable ? 0x8000000000L : 0x4000000000L;
                }
                normalAngleVisibility = normalAngleAvailable ? 0 : 8;
            }
            // The three extraInfo views follow getNotEventLiveData(): true gives 0 and false or
            // null gives 8.
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<Boolean> viewModelIsShowExtraInfo = null;
                if (viewModel != null) {
                    viewModelIsShowExtraInfo = viewModel.getNotEventLiveData();
                }
                updateLiveDataRegistration(2, viewModelIsShowExtraInfo);
                boolean showExtraInfo = safeUnbox(viewModelIsShowExtraInfo != null ? viewModelIsShowExtraInfo.getValue() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    dirtyFlags |= showExtraInfo ? 0x80000000000L : 0x40000000000L;
                }
                extraInfoVisibility = showExtraInfo ? 0 : 8;
            }
            // The ViewMode positions were read under the same mask above, so they are set whenever
            // this block runs.
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<Integer> viewModelSelectedAngle = null;
                if (viewModel != null) {
                    viewModelSelectedAngle = viewModel.getSelectedAngle();
                }
                updateLiveDataRegistration(3, viewModelSelectedAngle);
                // A null selected angle unboxes to 0. It is then compared against the ViewMode
                // positions like any other value.
                int selectedAngle = safeUnbox(viewModelSelectedAngle != null ? viewModelSelectedAngle.getValue() : null);
                // Each of the three angle views is compared independently. If two ViewMode
                // positions were equal, both views would be highlighted. If none matches, all
                // three get the transparent background.
                boolean isVr = selectedAngle == vrPosition;
                boolean isNormal = selectedAngle == normalPosition;
                boolean isMulti = selectedAngle == multiPosition;
                if ((dirtyFlags & 0xc0008L) != 0) {
                    dirtyFlags |= isVr ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                    dirtyFlags |= isNormal ? 0x8000000000000L : 0x4000000000000L;
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                    dirtyFlags |= isMulti ? 0x800000000000L : 0x400000000000L;
                }
                // the selected angle gets the highlighted background, the others a transparent one
                vrBackground = isVr
                        ? AppCompatResources.getDrawable(viewAngleVr.getContext(), R.drawable.bg_brick_radius_4)
                        : AppCompatResources.getDrawable(viewAngleVr.getContext(), R.drawable.bg_transparent);
                normalBackground = isNormal
                        ? AppCompatResources.getDrawable(viewAngleNormal.getContext(), R.drawable.bg_brick_radius_4)
                        : AppCompatResources.getDrawable(viewAngleNormal.getContext(), R.drawable.bg_transparent);
                multiBackground = isMulti
                        ? AppCompatResources.getDrawable(viewAngleMulti.getContext(), R.drawable.bg_brick_radius_4)
                        : AppCompatResources.getDrawable(viewAngleMulti.getContext(), R.drawable.bg_transparent);
            }
            // Unlike the boolean blocks, this visibility is inverted: the title view is GONE when
            // the string is null or has zero length, and VISIBLE otherwise.
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<String> viewModelTitleGameInfo = null;
                if (viewModel != null) {
                    viewModelTitleGameInfo = viewModel.getGameTitleLiveData();
                }
                updateLiveDataRegistration(4, viewModelTitleGameInfo);
                if (viewModelTitleGameInfo != null) {
                    titleGameInfo = viewModelTitleGameInfo.getValue();
                }
                boolean titleGameInfoEmpty = TextUtils.isEmpty(titleGameInfo);
                if ((dirtyFlags & 0xc0010L) != 0) {
                    dirtyFlags |= titleGameInfoEmpty ? 0x8000000L : 0x4000000L;
                }
                titleGameInfoVisibility = titleGameInfoEmpty ? 8 : 0;
            }
            // A null Game leaves both name and description null. The description view then becomes
            // GONE, and both name views receive null text.
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<Game> viewModelGame = null;
                if (viewModel != null) {
                    viewModelGame = viewModel.getGameLiveData();
                }
                updateLiveDataRegistration(5, viewModelGame);
                Game game = null;
                if (viewModelGame != null) {
                    game = viewModelGame.getValue();
                }
                if (game != null) {
                    gameName = game.getGameName();
                    description = game.getDescription();
                }
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                if ((dirtyFlags & 0xc0020L) != 0) {
                    dirtyFlags |= descriptionEmpty ? 0x20000000L : 0x10000000L;
                }
                descriptionVisibility = descriptionEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData<Boolean> viewModelIsVrAngleAvailable = null;
                if (viewModel != null) {
                    viewModelIsVrAngleAvailable = viewModel.getShowVrLiveData();
                }
                updateLiveDataRegistration(6, viewModelIsVrAngleAvailable);
                boolean vrAngleAvailable = safeUnbox(viewModelIsVrAngleAvailable != null ? viewModelIsVrAngleAvailable.getValue() : null);
                if ((dirtyFlags & 0xc0040L) != 0) {
                    dirtyFlags |= vrAngleAvailable ? 0x2000000L : 0x1000000L;
                }
                vrAngleVisibility = vrAngleAvailable ? 0 : 8;
            }
            // Only the text is taken here. Whether textLine1GameInfo is visible is decided by
            // getHasInformationLiveData() in the bit 17 block.
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<String> viewModelLine1GameInfo = null;
                if (viewModel != null) {
                    viewModelLine1GameInfo = viewModel.getInformationLiveData();
                }
                updateLiveDataRegistration(7, viewModelLine1GameInfo);
                if (viewModelLine1GameInfo != null) {
                    line1GameInfo = viewModelLine1GameInfo.getValue();
                }
            }
            // viewAngleMulti is VISIBLE only while getShowMultiAngleLiveData() holds true.
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<Boolean> viewModelIsMultiAngleAvailable = null;
                if (viewModel != null) {
                    viewModelIsMultiAngleAvailable = viewModel.getShowMultiAngleLiveData();
                }
                updateLiveDataRegistration(8, viewModelIsMultiAngleAvailable);
                boolean multiAngleAvailable = safeUnbox(viewModelIsMultiAngleAvailable != null ? viewModelIsMultiAngleAvailable.getValue() : null);
                if ((dirtyFlags & 0xc0100L) != 0) {
                    dirtyFlags |= multiAngleAvailable ? 0x200000000L : 0x100000000L;
                }
                multiAngleVisibility = multiAngleAvailable ? 0 : 8;
            }
            // The game name views' visibility comes from this boolean, separate from the Game
            // object that supplies their text.
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Boolean> viewModelIsShowGameName = null;
                if (viewModel != null) {
                    viewModelIsShowGameName = viewModel.getGameNameLiveData();
                }
                updateLiveDataRegistration(9, viewModelIsShowGameName);
                boolean showGameName = safeUnbox(viewModelIsShowGameName != null ? viewModelIsShowGameName.getValue() : null);
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags |= showGameName ? 0x20000000000000L : 0x10000000000000L;
                }
                gameNameVisibility = showGameName ? 0 : 8;
            }
            // The string from getHomeVsAwayLiveData() goes to textPlayerName as is, with no
            // emptiness check or visibility binding.
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<String> viewModelPlayerName = null;
                if (viewModel != null) {
                    viewModelPlayerName = viewModel.getHomeVsAwayLiveData();
                }
                updateLiveDataRegistration(10, viewModelPlayerName);
                if (viewModelPlayerName != null) {
                    playerName = viewModelPlayerName.getValue();
                }
            }
            // viewTab is VISIBLE only while getShowAnyModeLiveData() holds true.
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<Boolean> viewModelIsShowTab = null;
                if (viewModel != null) {
                    viewModelIsShowTab = viewModel.getShowAnyModeLiveData();
                }
                updateLiveDataRegistration(11, viewModelIsShowTab);
                boolean showTab = safeUnbox(viewModelIsShowTab != null ? viewModelIsShowTab.getValue() : null);
                if ((dirtyFlags & 0xc0800L) != 0) {
                    dirtyFlags |= showTab ? 0x2000000000L : 0x1000000000L;
                }
                tabVisibility = showTab ? 0 : 8;
            }
            // The subtitle comes from getGameTimeLiveData(), and its view is GONE when the string
            // is null or has zero length.
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData<String> viewModelSubTitleGameInfo = null;
                if (viewModel != null) {
                    viewModelSubTitleGameInfo = viewModel.getGameTimeLiveData();
                }
                updateLiveDataRegistration(12, viewModelSubTitleGameInfo);
                if (viewModelSubTitleGameInfo != null) {
                    subTitleGameInfo = viewModelSubTitleGameInfo.getValue();
                }
                boolean subTitleGameInfoEmpty = TextUtils.isEmpty(subTitleGameInfo);
                if ((dirtyFlags & 0xc1000L) != 0) {
                    dirtyFlags |= subTitleGameInfoEmpty ? 0x80000000L : 0x40000000L;
                }
                subTitleGameInfoVisibility = subTitleGameInfoEmpty ? 8 : 0;
            }
            // The second info line comes from getStadiumLiveData(), and its view is GONE when the
            // string is null or has zero length.
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<String> viewModelLine2GameInfo = null;
                if (viewModel != null) {
                    viewModelLine2GameInfo = viewModel.getStadiumLiveData();
                }
                updateLiveDataRegistration(13, viewModelLine2GameInfo);
                if (viewModelLine2GameInfo != null) {
                    line2GameInfo = viewModelLine2GameInfo.getValue();
                }
                boolean line2GameInfoEmpty = TextUtils.isEmpty(line2GameInfo);
                if ((dirtyFlags & 0xc2000L) != 0) {
                    dirtyFlags |= line2GameInfoEmpty ? 0x800000L : 0x400000L;
                }
                line2GameInfoVisibility = line2GameInfoEmpty ? 8 : 0;
            }
            // Both info dividers follow getHasLiveVideoLiveData(), so they are always shown or
            // hidden as a pair.
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<Boolean> viewModelIsShowDividerInfo = null;
                if (viewModel != null) {
                    viewModelIsShowDividerInfo = viewModel.getHasLiveVideoLiveData();
                }
                updateLiveDataRegistration(14, viewModelIsShowDividerInfo);
                boolean showDividerInfo = safeUnbox(viewModelIsShowDividerInfo != null ? viewModelIsShowDividerInfo.getValue() : null);
                if ((dirtyFlags & 0xc4000L) != 0) {
                    dirtyFlags |= showDividerInfo ? 0x80000000000000L : 0x40000000000000L;
                }
                dividerInfoVisibility = showDividerInfo ? 0 : 8;
            }
            // layoutPlayerFront is VISIBLE only while getGameShownLiveData() holds true.
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData<Boolean> viewModelIsPlayerFront = null;
                if (viewModel != null) {
                    viewModelIsPlayerFront = viewModel.getGameShownLiveData();
                }
                updateLiveDataRegistration(15, viewModelIsPlayerFront);
                boolean playerFront = safeUnbox(viewModelIsPlayerFront != null ? viewModelIsPlayerFront.getValue() : null);
                if ((dirtyFlags & 0xc8000L) != 0) {
                    dirtyFlags |= playerFront ? 0x200000000000000L : 0x100000000000000L;
                }
                playerFrontVisibility = playerFront ? 0 : 8;
            }
            // Mask 0xd0000 is bit 16 plus 0xc0000. viewPlayerBack is shown only while
            // getPlaybackReady() holds true.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<Boolean> viewModelIsPlayerBack = null;
                if (viewModel != null) {
                    viewModelIsPlayerBack = viewModel.getPlaybackReady();
                }
                updateLiveDataRegistration(16, viewModelIsPlayerBack);
                boolean playerBack = safeUnbox(viewModelIsPlayerBack != null ? viewModelIsPlayerBack.getValue() : null);
                if ((dirtyFlags & 0xd0000L) != 0) {
                    dirtyFlags |= playerBack ? 0x20000000000L : 0x10000000000L;
                }
                playerBackVisibility = playerBack ? 0 : 8;
            }
            // Mask 0xe0000 is bit 17 plus 0xc0000. textLine1GameInfo is shown only while
            // getHasInformationLiveData() holds true.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Boolean> viewModelIsShowLine1GameInfo = null;
                if (viewModel != null) {
                    viewModelIsShowLine1GameInfo = viewModel.getHasInformationLiveData();
                }
                updateLiveDataRegistration(17, viewModelIsShowLine1GameInfo);
                boolean showLine1GameInfo = safeUnbox(viewModelIsShowLine1GameInfo != null ? viewModelIsShowLine1GameInfo.getValue() : null);
                if ((dirtyFlags & 0xe0000L) != 0) {
                    dirtyFlags |= showLine1GameInfo ? 0x2000000000000L : 0x1000000000000L;
                }
                line1GameInfoVisibility = showLine1GameInfo ? 0 : 8;
            }
        }
        // Write phase: each guard repeats the mask of the block that computed its value, and each
        // view property is written at most once per pass, so the order of these writes does not
        // change the result.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.viewPlayerBack.setVisibility(playerBackVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // The arrow drawable is set through ImageViewBindingAdapter, and the content and
            // spacer share one computed visibility.
            ImageViewBindingAdapter.setImageDrawable(this.imageArrow, arrowDrawable);
            this.contentExpanded.setVisibility(expandedVisibility);
            this.spaceExpanded.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.layoutPlayerFront.setVisibility(playerFrontVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.viewTab.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.dividerInfoTop.setVisibility(dividerInfoVisibility);
            this.dividerInfoBottom.setVisibility(dividerInfoVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.extraInfoTop.setVisibility(extraInfoVisibility);
            this.extraInfoMiddle.setVisibility(extraInfoVisibility);
            this.extraInfoBottom.setVisibility(extraInfoVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The name text on both game name views and the description are written under the bit
            // 5 mask. The name views' visibility is written separately, under the bit 9 mask
            // below.
            TextViewBindingAdapter.setText(this.textDescription, description);
            this.textDescription.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.textGameNameTop, gameName);
            TextViewBindingAdapter.setText(this.textGameNameBottom, gameName);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            this.textGameNameTop.setVisibility(gameNameVisibility);
            this.textGameNameBottom.setVisibility(gameNameVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // Player name text is written alone, because no visibility is bound for this view.
            TextViewBindingAdapter.setText(this.textPlayerName, playerName);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // All three backgrounds are written together, so a change of the selected angle clears
            // the old highlight in the same pass that sets the new one.
            ViewBindingAdapter.setBackground(this.viewAngleMulti, multiBackground);
            ViewBindingAdapter.setBackground(this.viewAngleNormal, normalBackground);
            ViewBindingAdapter.setBackground(this.viewAngleVr, vrBackground);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // The angle views' visibility is guarded by each view's own availability bit,
            // independent of the background mask above.
            this.viewAngleMulti.setVisibility(multiAngleVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.viewAngleNormal.setVisibility(normalAngleVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // Text and visibility of textLine1GameInfo sit under different masks, so a text change
            // leaves the view's visibility as it was.
            TextViewBindingAdapter.setText(this.textLine1GameInfo, line1GameInfo);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.textLine1GameInfo.setVisibility(line1GameInfoVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // Text and emptiness-based visibility come from the same block, so they always change
            // together.
            TextViewBindingAdapter.setText(this.textLine2GameInfo, line2GameInfo);
            this.textLine2GameInfo.setVisibility(line2GameInfoVisibility);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.textSubTitleGameInfo, subTitleGameInfo);
            this.textSubTitleGameInfo.setVisibility(subTitleGameInfoVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.textTitleGameInfo, titleGameInfo);
            this.textTitleGameInfo.setVisibility(titleGameInfoVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // viewAngleVr gets its visibility here and its background under the angle mask, so
            // each of those changes without touching the other.
            this.viewAngleVr.setVisibility(vrAngleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSwipeEvent()
        flag 1 (0x2L): viewModel.getShow2dLiveData()
        flag 2 (0x4L): viewModel.getNotEventLiveData()
        flag 3 (0x8L): viewModel.getSelectedAngle()
        flag 4 (0x10L): viewModel.getGameTitleLiveData()
        flag 5 (0x20L): viewModel.getGameLiveData()
        flag 6 (0x40L): viewModel.getShowVrLiveData()
        flag 7 (0x80L): viewModel.getInformationLiveData()
        flag 8 (0x100L): viewModel.getShowMultiAngleLiveData()
        flag 9 (0x200L): viewModel.getGameNameLiveData()
        flag 10 (0x400L): viewModel.getHomeVsAwayLiveData()
        flag 11 (0x800L): viewModel.getShowAnyModeLiveData()
        flag 12 (0x1000L): viewModel.getGameTimeLiveData()
        flag 13 (0x2000L): viewModel.getStadiumLiveData()
        flag 14 (0x4000L): viewModel.getHasLiveVideoLiveData()
        flag 15 (0x8000L): viewModel.getGameShownLiveData()
        flag 16 (0x10000L): viewModel.getPlaybackReady()
        flag 17 (0x20000L): viewModel.getHasInformationLiveData()
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
