/*
 * Binds one batter ranking row, showing ranking, name, short team name and runs batted in from a
 * RecBattedRun, and turns a tap on the row into an event sent to that item's event controller.
 * Setting the item marks bit 0x1 and schedules a rebind; executeBindings copies the four strings
 * with a null check, writes them, and attaches the click listener only on a full rebuild. The
 * listener, created once in the constructor, calls back into _internalCallbackOnClick, which reads
 * the current item at click time rather than the one bound earlier.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class RecBattedRunBindingImpl extends RecBattedRunBinding implements callback.ItemClickListener.ClickHandler {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the barrier is found by id, into slot 5; the other views come from binding tags.
    viewIdMap.put(R.id.contentBarrier, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  private long dirtyFlags = -1L;

  public RecBattedRunBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0, the four texts at 1 to 4 and the barrier at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private RecBattedRunBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: the barrier is slot 5 and
    // the runs text slot 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.runsBattingIn.setTag(null);
    this.name.setTag(null);
    this.ranking.setTag(null);
    this.shortNameTeam.setTag(null);
    setRootTag(root);
    // The 1 is the source id passed back to _internalCallbackOnClick, which does not read it
    // because the row has a single listener.
    this.clickListener = new callback.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebuild bit and 0x1 the item bit, so mask 0x3 covers either.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is handled; any other id returns false.
    if (5 == variableId) {
      setRecBattedRun((jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecBattedRun(
      @Nullable jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun RecBattedRun) {
    this.recBattedRun = RecBattedRun;
    synchronized (this) {
      // Bit 0x1 marks the item changed.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The mask is copied and cleared in one locked step so a change made during the pass
      // schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String recBattedRunRunsBattingIn = null;
    java.lang.String recBattedRunShortNameTeam = null;
    java.lang.String recBattedRunRanking = null;
    java.lang.String recBattedRunName = null;
    jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun recBattedRun = this.recBattedRun;

    // Example: setRecBattedRun gives 0x1, so the texts refresh but the 0x2 branch is skipped; the
    // constructor's invalidateAll gives 0x2, which runs both.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null item leaves all four strings null, and they are written to the texts as null.
      if (recBattedRun != null) {
        // read recBattedRun.runsBattingIn
        recBattedRunRunsBattingIn = recBattedRun.getRunsBattingIn();
        // read recBattedRun.shortNameTeam
        recBattedRunShortNameTeam = recBattedRun.getShortNameTeam();
        // read recBattedRun.ranking
        recBattedRunRanking = recBattedRun.getRanking();
        // read recBattedRun.name
        recBattedRunName = recBattedRun.getName();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // The listener is attached once; rebinding a new item does not need to replace it because
      // the callback reads the item itself when clicked.
      jp.co.solvodor.utils.BindingAdapters.setClickSafe(this.rootLayout, this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runsBattingIn, recBattedRunRunsBattingIn);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, recBattedRunName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ranking, recBattedRunRanking);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameTeam, recBattedRunShortNameTeam);
    }
  }

  // Forwards a click on the row to the item's event controller
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // recBattedRun
    jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel recBattedRun = this.recBattedRun;
    // recBattedRun.eventController != null
    boolean recBattedRunEventControllerJavaLangObjectNull = false;
    // recBattedRun != null
    boolean recBattedRunJavaLangObjectNull = false;
    // recBattedRun.eventController
    event.EventController recBattedRunEventController = null;



    // The field is read at click time, so a recycled row reports its current item; a null item or
    // a null controller makes the tap do nothing.
    recBattedRunJavaLangObjectNull = (recBattedRun) != (null);
    if (recBattedRunJavaLangObjectNull) {

      recBattedRunEventController = recBattedRun.getEventController();

      recBattedRunEventControllerJavaLangObjectNull = (recBattedRunEventController) != (null);
      if (recBattedRunEventControllerJavaLangObjectNull) {

        // The literal 999999 goes in as the first argument, followed by the clicked view and the
        // item.
        recBattedRunEventController.onEvent(999999, callbackArg_0, recBattedRun);
      }
    }
  }
}
