/*
 * Binds a menu screen's views to a MainAppMenuViewModel. Each of ten observed sources has a local
 * field id 0–9 and a dirty bit 1<<id: nine LiveData values, plus the included sign-up binding at
 * id 2. Bit 0x400 marks a new view model and 0x800 a full invalidation. Change callbacks only set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears those bits, re-reads and re-registers only the sources whose bits are set, derives texts
 * and visibilities, and writes them to the views. The included sign-up binding shares
 * invalidation, lifecycle owner and pending state with this one, and it is executed at the end of
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.co.solvodor.data.model.Member;
import jp.co.solvodor.data.model.Menu;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel;
import jp.softbank.mb.baseball.R;

public class MainAppMenuBinding extends BaseMainAppMenuBinding  {

    /**
     * Marks slot 1 (the content container) as holding one included layout whose binding lands at
     * slot 12 of the 23-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"item_sign_up_google"},
            new int[] {12},
            new int[] {R.layout.item_sign_up_google});
        // Views that have ids but no bound expressions get slots 13–22. They are passed to the
        // superclass as fields, but executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleMenu, 13);
        sViewsWithIds.put(R.id.tvInfo, 14);
        sViewsWithIds.put(R.id.tvUpdate, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.tvRequireCode, 17);
        sViewsWithIds.put(R.id.ibCopy, 18);
        sViewsWithIds.put(R.id.tvNotification, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.tvChromeCast, 21);
        sViewsWithIds.put(R.id.tvVersion, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mSignUpContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContentContainer;
    /**
     * Starts with every bit set so any early check sees pending work; the constructor's
     * invalidateAll then narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public MainAppMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 23-element array indexed by slot.
        // The private constructor only casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainAppMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable field ids (0–9) the base class keeps listeners
        // for. Each cast must match the view found at that slot, or inflation fails with
        // ClassCastException.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (ContainerLayoutBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the views that carry bound expressions. setRootTag below then ties
        // this binding to the root view.
        this.layoutMember.setTag(null);
        this.viewGoogle.setTag(null);
        // Registers the included sign-up binding as a child of this one, so its rebinds are driven
        // from here.
        setContainedBinding(this.containerSignUp);
        this.mSignUpContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mSignUpContainer.setTag(null);
        this.mContentContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContentContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.textMemberType.setTag(null);
        this.textTestModeInfo.setTag(null);
        this.textLoginInfo.setTag(null);
        this.textLoggedIn.setTag(null);
        this.textNonMemberInfo.setTag(null);
        this.textReload.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so every view gets its initial state from the
        // view model, or from the null defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is part of every first-level mask in
                // executeBindings (0xffb, 0xc01, 0xc02, 0xc08, 0xc60, 0xc50, 0xc80, 0xd00, 0xe00),
                // so it already implies every other stored bit.
                mDirtyFlags = 0x800L;
        }
        // The child binding keeps its own dirty bits, so it has to be invalidated separately for a
        // full refresh to reach the sign-up views.
        containerSignUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has unapplied changes.
        if (containerSignUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (14 == variableId) {
            setViewModel((jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every first-level mask, so swapping the view model re-reads every
            // LiveData and moves each observer to the new sources.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observers follow the same lifecycle as this
        // binding's.
        containerSignUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Case n must stay aligned
        // with slot n and dirty bit 1<<n; for example, slot 6 (member type) maps to bit 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeLoggedInFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVersionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSignUpBinding((ContainerLayoutBinding) object, fieldId);
            case 3 :
                return onChangeUpdateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoadingFlag((jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCheckFlag((jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMemberType((androidx.lifecycle.MutableLiveData<jp.co.solvodor.data.model.Member.Type>) object, fieldId);
            case 7 :
                return onChangeDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNotificationFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMenuList((androidx.lifecycle.MutableLiveData<java.util.List<jp.co.solvodor.data.model.Menu>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData only reports fieldId 0, meaning the whole value changed. The handler sets its bit
     * and returns true so the base schedules a rebind; any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeLoggedInFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoggedInFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is left out of the 0xffb mask. A change in the sign-up binding therefore triggers a
     * pass that reads nothing here and only runs executeBindingsOn for the child.
     */
    private boolean onChangeSignUpBinding(ContainerLayoutBinding SignUpBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of mask 0xc50, so a loading flag change also re-reads the member type,
     * because sign-up visibility depends on both.
     */
    private boolean onChangeLoadingFlag(jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckFlag(jp.co.solvodor.utils.SingleEventLiveData<java.lang.Boolean> ViewModelCheckFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberType(androidx.lifecycle.MutableLiveData<jp.co.solvodor.data.model.Member.Type> ViewModelMemberType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuList(androidx.lifecycle.MutableLiveData<java.util.List<jp.co.solvodor.data.model.Menu>> ViewModelMenuList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during the pass then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from a local copy of the view model, so one pass reads every value from the same
        // instance.
        MainAppMenuViewModel viewModel = this.viewModel;
        LiveData<Member.Type> viewModelMemberType = null;
        Member.Type viewModelMemberTypeGetValue = null;
        String viewModelVersionTextGetValue = null;
        String viewModelUpdateTextGetValue = null;
        String viewModelDescriptionTextGetValue = null;
        boolean viewModelCheckFlagGetValue = false;
        boolean viewModelLoadingFlagGetValue = false;
        boolean memberTypeNotLogin = false;
        boolean memberTypeLoggedIn = false;
        int textTestModeInfoVisibility = 0;
        int loggedInVisibility = 0;
        int googlePaidVisibility = 0;
        int notLoginVisibility = 0;
        int notificationVisibility = 0;
        int menuListVisibility = 0;
        int signUpVisibility = 0;
        int checkVisibility = 0;

        // 0xffb is every stored bit from 0x1 to 0x800 except 0x4, so all reads are skipped when
        // only the child binding changed.
        if ((dirtyFlags & 0xffbL) != 0) {
            // Example: 0xc01 is full invalidation 0x800, plus view model 0x400, plus slot 0 (0x1).
            // Any one of them re-reads this source.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Boolean> viewModelLoggedInFlag = null;
                if (viewModel != null) {
                    // read viewModel.loggedInFlag
                    viewModelLoggedInFlag = viewModel.getTestModeLiveData();
                }
                // Points slot 0 at the current source. Passing null drops the old observer, so
                // clearing the view model stops updates from its LiveData.
                updateLiveDataRegistration(0, viewModelLoggedInFlag);
                // safeUnbox turns a null value into false. A missing view model or unset value
                // therefore hides textTestModeInfo.
                boolean viewModelLoggedInFlagGetValue = ViewDataBinding.safeUnbox(viewModelLoggedInFlag != null ? viewModelLoggedInFlag.getValue() : null);
                if (viewModelLoggedInFlagGetValue) {
                    // Branch bits like this live only in the local copy and are never written back
                    // to mDirtyFlags.
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                textTestModeInfoVisibility = viewModelLoggedInFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<String> viewModelVersionText = null;
                if (viewModel != null) {
                    // read viewModel.versionText
                    viewModelVersionText = viewModel.getMemberNo();
                }
                updateLiveDataRegistration(1, viewModelVersionText);
                // Text stays null when there is no view model or no value yet, and that null is
                // what reaches setText below.
                if (viewModelVersionText != null) {
                    viewModelVersionTextGetValue = viewModelVersionText.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> viewModelUpdateText = null;
                if (viewModel != null) {
                    // read viewModel.updateText
                    viewModelUpdateText = viewModel.getButtonLabel();
                }
                updateLiveDataRegistration(3, viewModelUpdateText);
                if (viewModelUpdateText != null) {
                    viewModelUpdateTextGetValue = viewModelUpdateText.getValue();
                }
            }
            // The 0x40 member type bit is included because showCheck combines the check flag with
            // memberTypeLoggedIn.
            if ((dirtyFlags & 0xc60L) != 0) {
                LiveData<Boolean> viewModelCheckFlag = null;
                if (viewModel != null) {
                    // read viewModel.checkFlag
                    viewModelCheckFlag = viewModel.getActionButtonEnabled();
                }
                updateLiveDataRegistration(5, viewModelCheckFlag);
                viewModelCheckFlagGetValue = ViewDataBinding.safeUnbox(viewModelCheckFlag != null ? viewModelCheckFlag.getValue() : null);
                // 0x80000000 records that the check flag is true. The block further down reads the
                // member type only in that case.
                if (viewModelCheckFlagGetValue) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // Covers the member type (0x40) and the loading flag (0x10). When only 0x10 is set,
            // the inner 0xc40 blocks are skipped, so views that depend only on the member type are
            // not rewritten.
            if ((dirtyFlags & 0xc50L) != 0) {
                if (viewModel != null) {
                    // read viewModel.memberType
                    viewModelMemberType = viewModel.getMemberTypeLiveData();
                }
                updateLiveDataRegistration(6, viewModelMemberType);
                if (viewModelMemberType != null) {
                    viewModelMemberTypeGetValue = viewModelMemberType.getValue();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    // A null member type counts as logged in because null != NOT_LOGIN. With no
                    // view model, loggedInVisibility is VISIBLE, googlePaidVisibility is GONE, and
                    // notLoginVisibility is GONE.
                    memberTypeLoggedIn = viewModelMemberTypeGetValue != Member.Type.NOT_LOGIN;
                    boolean memberTypeGooglePaid = viewModelMemberTypeGetValue == Member.Type.GOOGLE_PAID;
                    if (memberTypeLoggedIn) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                    if (memberTypeGooglePaid) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                    loggedInVisibility = memberTypeLoggedIn ? View.VISIBLE : View.GONE;
                    googlePaidVisibility = memberTypeGooglePaid ? View.VISIBLE : View.GONE;
                }
                memberTypeNotLogin = viewModelMemberTypeGetValue == Member.Type.NOT_LOGIN;
                if (memberTypeNotLogin) {
                    // 0x8000 is set only for NOT_LOGIN, and it gates the loading flag read below.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (memberTypeNotLogin) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                    notLoginVisibility = memberTypeNotLogin ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> viewModelDescriptionText = null;
                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getMemberTypeLabel();
                }
                updateLiveDataRegistration(7, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> viewModelNotificationFlag = null;
                if (viewModel != null) {
                    // read viewModel.notificationFlag
                    viewModelNotificationFlag = viewModel.getButtonVisible();
                }
                updateLiveDataRegistration(8, viewModelNotificationFlag);
                boolean viewModelNotificationFlagGetValue = ViewDataBinding.safeUnbox(viewModelNotificationFlag != null ? viewModelNotificationFlag.getValue() : null);
                if (viewModelNotificationFlagGetValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                // The notification flag drives textTitle's visibility, not a notification view.
                notificationVisibility = viewModelNotificationFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<List<Menu>> viewModelMenuList = null;
                if (viewModel != null) {
                    // read viewModel.menuList
                    viewModelMenuList = viewModel.getMenuList();
                }
                updateLiveDataRegistration(9, viewModelMenuList);
                // The recycler view is shown whenever the list object is non-null, including an
                // empty list. It is hidden only for a null list.
                List<Menu> viewModelMenuListGetValue = viewModelMenuList != null ? viewModelMenuList.getValue() : null;
                boolean viewModelMenuListGetValueNotNull = viewModelMenuListGetValue != null;
                if (viewModelMenuListGetValueNotNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                menuListVisibility = viewModelMenuListGetValueNotNull ? View.VISIBLE : View.GONE;
            }
        }
        // the loading flag is only observed while the member is not logged in
        if ((dirtyFlags & 0x8000L) != 0) {
            // When the member type is not NOT_LOGIN, this block is skipped and
            // viewModelLoadingFlagGetValue keeps its default of false.
            LiveData<Boolean> viewModelLoadingFlag = null;
            if (viewModel != null) {
                // read viewModel.loadingFlag
                viewModelLoadingFlag = viewModel.getGoogleSignupEnabled();
            }
            updateLiveDataRegistration(4, viewModelLoadingFlag);
            viewModelLoadingFlagGetValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
        }
        // the member type is needed for the check view only while the check flag is set
        if ((dirtyFlags & 0x80000000L) != 0) {
            // This is needed when only the check flag changed. For example, dirty bits of 0x20
            // alone skip the 0xc50 block, so memberTypeLoggedIn would still be false. Here it is
            // read again: GOOGLE_PAID gives true, so showCheck becomes true.
            if (viewModel != null) {
                viewModelMemberType = viewModel.getMemberTypeLiveData();
            }
            updateLiveDataRegistration(6, viewModelMemberType);
            if (viewModelMemberType != null) {
                viewModelMemberTypeGetValue = viewModelMemberType.getValue();
            }
            // Recomputed here so showCheck below uses the current member type even when the 0xc50
            // block did not run.
            memberTypeLoggedIn = viewModelMemberTypeGetValue != Member.Type.NOT_LOGIN;
            if ((dirtyFlags & 0xc40L) != 0) {
                if (memberTypeLoggedIn) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            // Shown only when the member is NOT_LOGIN and the loading flag is true. For any other
            // member type, signUpVisibility is GONE whatever the flag says.
            boolean showSignUp = memberTypeNotLogin ? viewModelLoadingFlagGetValue : false;
            if (showSignUp) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            signUpVisibility = showSignUp ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc60L) != 0) {
            // Shown only when the check flag is true and the member type is anything other than
            // NOT_LOGIN, a null type included.
            boolean showCheck = viewModelCheckFlagGetValue ? memberTypeLoggedIn : false;
            if (showCheck) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            checkVisibility = showCheck ? View.VISIBLE : View.GONE;
        }
        // Each view is written under the same mask its inputs were read under. A view is touched
        // only when one of its inputs, the view model or the full-invalidation bit changed.
        if ((dirtyFlags & 0xc40L) != 0) {
            // layoutMember and textLoggedIn share loggedInVisibility, while textLoginInfo takes
            // the opposite NOT_LOGIN result.
            this.layoutMember.setVisibility(loggedInVisibility);
            this.viewGoogle.setVisibility(googlePaidVisibility);
            this.textLoginInfo.setVisibility(notLoginVisibility);
            this.textLoggedIn.setVisibility(loggedInVisibility);
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            // Visibility is applied to the included layout's root view, so the whole sign-up block
            // shows or hides together.
            this.containerSignUp.getRoot().setVisibility(signUpVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.recyclerView.setVisibility(menuListVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.textMemberType, viewModelDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.textTestModeInfo.setVisibility(textTestModeInfoVisibility);
        }
        if ((dirtyFlags & 0xc60L) != 0) {
            this.textNonMemberInfo.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.textReload, viewModelVersionTextGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelUpdateTextGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // textTitle gets its text from slot 3 and its visibility from slot 8, and each is
            // updated independently.
            this.textTitle.setVisibility(notificationVisibility);
        }
            // Runs on every pass, even when no bit here matched, so pending changes in the sign-up
            // binding are applied along with this one.
            executeBindingsOn(containerSignUp);
    }
}
