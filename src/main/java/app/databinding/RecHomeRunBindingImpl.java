/*
 * Binds one home-run ranking row and turns a tap on it into an event. setRecHomeRun stores the row
 * model, sets dirty bit 1 and requests a rebind. executeBindings copies four strings into the text
 * views, and it attaches the root click listener only on a full invalidate (bit 2), which the
 * constructor triggers. A tap goes through ItemClickListener back into _internalCallbackOnClick,
 * which hands the model's event controller the clicked view and the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ItemClickListener;
import event.EventController;
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecHomeRun;
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;
import jp.softbank.mb.baseball.R;

public class RecHomeRunBindingImpl extends RecHomeRunBinding implements ItemClickListener.ClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The barrier has an id but no expression, so it sits at slot 5, after the root and the
		// four bound text views.
		sViewsWithIds.put(R.id.contentBarrier, 5);
	}

	// views
	@NonNull
	private final ConstraintLayout contentLayout;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mboundView0;
	private long dirtyFlags = -1;

	public RecHomeRunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root layout at 0, ranking at 1, team at 2, name at 3, homerun at 4 and
		// the barrier at 5.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private RecHomeRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.Barrier) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.homerunText.setTag(null);
		this.nameText.setTag(null);
		this.rankingText.setTag(null);
		this.teamText.setTag(null);
		setRootTag(root);
		// The listener is built before invalidateAll, so it already exists when the first
		// executeBindings attaches it. The flag 1 comes back as the first argument of
		// _internalCallbackOnClick, which does not branch on it.
		mboundView0 = new ItemClickListener(this, 1);
		invalidateAll();
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int flag, android.view.View viewClick) {
		// The model is read at click time, so a row rebound to a new RecHomeRun reports the new
		// one. The assignment compiles because RecHomeRun is a BaseRecyclerViewModel.
		BaseRecyclerViewModel recHomeRun = mRecHomeRun;
		boolean recHomeRunJavaLangObjectNull = false;



		recHomeRunJavaLangObjectNull = (recHomeRun) != (null);
		// With no model or no event controller, the tap is dropped without any event.
		if (recHomeRunJavaLangObjectNull) {


			boolean recHomeRunGetEventControllerJavaLangObjectNull = false;

			EventController recHomeRunEventController = (recHomeRun.getEventController());
			recHomeRunGetEventControllerJavaLangObjectNull = (recHomeRunEventController) != (null);
			if (recHomeRunGetEventControllerJavaLangObjectNull) {



				recHomeRunEventController.onEvent(999999, viewClick, recHomeRun);
			}
		}
	}

	public void setRecHomeRun(@Nullable RecHomeRun recHomeRun) {
		this.mRecHomeRun = recHomeRun;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecHomeRun recHomeRun = mRecHomeRun;
		java.lang.String recHomeRunHomerun = null;
		java.lang.String recHomeRunShortNameTeam = null;
		java.lang.String recHomeRunRanking = null;
		java.lang.String recHomeRunName = null;

		// A null model leaves all four strings null, which clears the text views.
		if ((dirtyFlags & 3) != 0) {

				if (recHomeRun != null) {
					recHomeRunHomerun = recHomeRun.getHomerun();
					recHomeRunShortNameTeam = recHomeRun.getShortNameTeam();
					recHomeRunRanking = recHomeRun.getRanking();
					recHomeRunName = recHomeRun.getName();
				}
		}
		// The listener never changes, so it is set only on a full invalidate rather than on every
		// model update.
		if ((dirtyFlags & 2) != 0) {

			jp.co.solvodor.utils.BindingAdapters.setOnClick(this.contentLayout, mboundView0);
		}
		if ((dirtyFlags & 3) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homerunText, recHomeRunHomerun);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recHomeRunName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingText, recHomeRunRanking);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamText, recHomeRunShortNameTeam);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 2 satisfies both mask 2 and mask 3, so a single pass attaches the listener
				// and fills every text view.
				dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (5 == variableId) {
			setRecHomeRun((RecHomeRun) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

}
