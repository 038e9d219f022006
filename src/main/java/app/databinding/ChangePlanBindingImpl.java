/*
 * Concrete binding for the change-plan layout, whose only mapped view is the root
 * ConstraintLayout. It accepts a view model through setVariable or setViewModel. Its dirty-flag
 * bookkeeping tracks only the full-invalidate bit, which executeBindings clears without updating
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel;

public class ChangePlanBindingImpl extends ChangePlanBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
	 * bit 2.
	 */
	private long dirtyFlags = -1;

	public ChangePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps a single binding slot, the root view, with no included layouts and no id lookups.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only stores the model; executeBindings reads nothing from it.
	 */
	public void setViewModel(@Nullable ChangePlanViewModel viewModel) {
		this.mViewModel = viewModel;
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	private ChangePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Id 14 is the only variable accepted here; any other id returns false, so the caller
		// knows nothing was stored.
		if (14 == variableId) {
			setViewModel((ChangePlanViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

}
