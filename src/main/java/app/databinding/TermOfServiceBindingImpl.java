/*
 * Connects the terms layout to TermOfServiceViewModel and to the included sign-up binding. Setting
 * the view model, or a change in one of its three LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears the bits, rereads only the values
 * those bits cover, re-registers the LiveData observers, and updates the check box, error text and
 * sign-up block. The inverse listener works the other way, pushing the user's check state into the
 * view model. The included binding shares the lifecycle owner and is invalidated, polled for
 * pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel;
import jp.softbank.mb.baseball.R;

/**
 * Binds the terms screen: the check box two ways to agreeChecked, the error text to agreeError
 * while the box is unchecked, and the Google sign-up block to googleSignupEnabled.
 */
public class TermOfServiceBindingImpl extends BaseTermOfServiceBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 10 slots: root 0, the LinearLayout 1, check box 2, error text 3, included sign-up
    // layout 4, and the five id-mapped texts 5 to 9.
    sIncludes = new IncludedLayouts(10);
    // item_sign_up_google is included inside view 1, and its binding takes slot 4.
    sIncludes.setIncludes(1, new String[] {"item_sign_up_google"}, new int[] {4},
        new int[] {R.layout.item_sign_up_google});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_term_of_use, 5);
    sViewsWithIds.put(R.id.tv_privacy, 6);
    sViewsWithIds.put(R.id.tv_app_policy, 7);
    sViewsWithIds.put(R.id.tv_login_yahoo, 8);
    sViewsWithIds.put(R.id.tv_skip_login, 9);
  }

  /**
   * Held so its binding tag can be cleared in the constructor; nothing is bound to it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  // Writes the box's state back into viewModel.agreeChecked when the user toggles it.
  private InverseBindingListener cbAgreeandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Nothing is written if the view model or its LiveData is null, so a toggle before
      // setViewModel stays in the view only. Otherwise setValue fires the agreeChecked observer,
      // which sets bit 0x1 and rebinds the box to the value it already shows.
      boolean callbackArg_0 = cbAgree.isChecked();
      TermOfServiceViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<Boolean> viewModelAgreeChecked = viewModel.getAgreeChecked();
        if (viewModelAgreeChecked != null) {
          viewModelAgreeChecked.setValue(callbackArg_0);
        }
      }
    }
  };

  public TermOfServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TermOfServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of local fields watched through onFieldChange: the three LiveData (0 to 2)
    // and the included binding (3).
    super(bindingComponent, root, 4
        , (android.widget.CheckBox) bindings[2]
        , (ContainerLayoutBinding) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
    );
    this.cbAgree.setTag(null);
    // Registers the included binding as contained by this one.
    setContainedBinding(this.layoutSignUpGoogle);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvAgreeError.setTag(null);
    setRootTag(root);
    // Marks every bind as pending. The 0x20 bit also installs the check box listener on the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the bit only invalidateAll sets. It matches every mask tested in executeBindings
      // (0x37, 0x33, 0x34, 0x31 and 0x20), so everything is recomputed and the listener is
      // reattached.
      mDirtyFlags = 0x20L;
    }
    layoutSignUpGoogle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending here.
    if (layoutSignUpGoogle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 14 is the variable id this binding treats as the view model. Any other id returns false so
    // the caller knows it was not applied.
    if (14 == variableId) {
      setViewModel((TermOfServiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TermOfServiceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 falls inside all three LiveData masks and 0x31. A new view model therefore rereads
      // every value, moves the observers to its LiveData and resets the check box.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData bound here is observed only once an owner is set, so the included binding gets the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    layoutSignUpGoogle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0 to 2) or to the included
    // binding (3). Only fieldId 0, meaning the whole object changed, marks a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAgreeChecked((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelAgreeError((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelGoogleSignupEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeLayoutSignUpGoogle((ContainerLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAgreeChecked(MutableLiveData<Boolean> ViewModelAgreeChecked,
      int fieldId) {
    // Returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAgreeError(MutableLiveData<Boolean> ViewModelAgreeError,
      int fieldId) {
    // Bit 0x2 alone passes the 0x33 check but not 0x34 or 0x31, so only the error visibility is
    // redone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGoogleSignupEnabled(
      MutableLiveData<Boolean> ViewModelGoogleSignupEnabled, int fieldId) {
    // Bit 0x4 only passes the 0x34 check, which drives the sign-up block's visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLayoutSignUpGoogle(ContainerLayoutBinding LayoutSignUpGoogle,
      int fieldId) {
    // No mask in executeBindings includes 0x8. The rebind it triggers therefore only reaches
    // executeBindingsOn for the include.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change that arrives during the bind
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TermOfServiceViewModel viewModel = mViewModel;
    MutableLiveData<Boolean> viewModelAgreeChecked = null;
    MutableLiveData<Boolean> viewModelAgreeError = null;
    MutableLiveData<Boolean> viewModelGoogleSignupEnabled = null;
    boolean agreeChecked = false;
    boolean agreeError = false;
    boolean googleSignupEnabled = false;
    int errorVisibility = 0;
    int googleVisibility = 0;

    // 0x37 is every bit except 0x8. Example: a change to agreeChecked alone gives 0x1, which
    // passes 0x33 but not 0x34. The box and the error text are then refreshed, and the sign-up
    // block is left as is.
    if ((dirtyFlags & 0x37L) != 0) {
      if ((dirtyFlags & 0x33L) != 0) {
        if (viewModel != null) {
          // read viewModel.agreeChecked and viewModel.agreeError
          viewModelAgreeChecked = viewModel.getAgreeChecked();
          viewModelAgreeError = viewModel.getAgreeError();
        }
        // Registration runs even when the view model is null. Passing null drops the old observer,
        // so a replaced view model's LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelAgreeChecked);
        updateLiveDataRegistration(1, viewModelAgreeError);
        if (viewModelAgreeChecked != null) {
          // safeUnbox turns a null value into false, so a LiveData with no value yet shows as
          // unchecked and keeps the error hidden.
          agreeChecked = ViewDataBinding.safeUnbox(viewModelAgreeChecked.getValue());
        }
        if (viewModelAgreeError != null) {
          agreeError = ViewDataBinding.safeUnbox(viewModelAgreeError.getValue());
        }
        // read viewModel.agreeError && !viewModel.agreeChecked ? View.VISIBLE : View.GONE
        errorVisibility = (agreeError && !agreeChecked) ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.googleSignupEnabled
          viewModelGoogleSignupEnabled = viewModel.getGoogleSignupEnabled();
        }
        updateLiveDataRegistration(2, viewModelGoogleSignupEnabled);
        if (viewModelGoogleSignupEnabled != null) {
          googleSignupEnabled = ViewDataBinding.safeUnbox(viewModelGoogleSignupEnabled.getValue());
        }
        // read viewModel.googleSignupEnabled ? View.VISIBLE : View.GONE
        googleVisibility = googleSignupEnabled ? View.VISIBLE : View.GONE;
      }
    }
    // 0x31 sets the box when agreeChecked changes, on a new view model or on a full rebind. It
    // does not fire when only agreeError changed, even though that branch read agreeChecked.
    if ((dirtyFlags & 0x31L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.cbAgree, agreeChecked);
    }
    // The listener is attached only on a full rebind. The first argument is null, so the inverse
    // listener is the only check callback.
    if ((dirtyFlags & 0x20L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.cbAgree, (CompoundButton.OnCheckedChangeListener) null,
          cbAgreeandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x33L) != 0) {
      this.tvAgreeError.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // The whole included layout is shown or hidden through its root view.
      this.layoutSignUpGoogle.getRoot().setVisibility(googleVisibility);
    }
    // Runs the included binding's own pending work on every pass.
    executeBindingsOn(layoutSignUpGoogle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.agreeChecked
      flag 1 (0x2L): viewModel.agreeError
      flag 2 (0x4L): viewModel.googleSignupEnabled
      flag 3 (0x8L): layoutSignUpGoogle
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
