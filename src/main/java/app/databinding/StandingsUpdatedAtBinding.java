/*
 * Binds the standings "updated at" line, a single text view that is the layout root, from a
 * RecStandings model. setStandings stores the model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings works whenever either bit is set (mask 3). It reads
 * the model's updated-at string and formats it into the updated_at string resource before setting
 * the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.standings.model.RecStandings;
import jp.softbank.mb.baseball.R;

public class StandingsUpdatedAtBinding extends StandingsItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final AppCompatTextView updatedAtView;
	private long dirtyFlags = -1;

	public StandingsUpdatedAtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One slot, the root text view, with no included layouts and no id-only views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setStandings(@Nullable RecStandings standings) {
		this.mStandings = standings;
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
		RecStandings standings = mStandings;
		java.lang.String standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt = null;
		boolean standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYInt0InverseBindingAdapterUnboxIntCa0 = false;
		java.lang.String standingsUpdatedAt = null;

		if ((dirtyFlags & 3) != 0) {
			if (standings != null) {
				standingsUpdatedAt = standings.getUpdatedAt();
			}


			// Example: a null model and a null updatedAt both take the true branch here.
			standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYInt0InverseBindingAdapterUnboxIntCa0 = standingsUpdatedAt == null;
			if ((dirtyFlags & 3) != 0) {
				if (standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYInt0InverseBindingAdapterUnboxIntCa0) {
						dirtyFlags |= 8;
				}
				else {
						dirtyFlags |= 4;
				}
			}
		}

		if ((dirtyFlags & 3) != 0) {

				if(standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYInt0InverseBindingAdapterUnboxIntCa0) {
					// A missing time becomes an empty string, so String.format still receives an
					// argument and the fixed text of the resource is still shown.
					standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt = "";
				}
				else {
					standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt = standingsUpdatedAt;
				}
			// Example: when updatedAt is present, its text is substituted into the resource's
			// format pattern. The pattern is read from the view's resources on each pass, so it
			// follows the current configuration.
			standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt = java.lang.String.format(updatedAtView.getResources().getString(R.string.updated_at), standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt);
		}
		if ((dirtyFlags & 3) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedAtView, standingsUpdatedAtStandingsIsNullJpCoBaseballUtilsStringUtilsEMPTYStandingsUpdatedAt);
		}
	}

	private StandingsUpdatedAtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		// The text view is itself the root, taken from slot 0.
		this.updatedAtView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
		this.updatedAtView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 2 alone satisfies mask 3, so the first pass always formats and sets the
				// text, even before any model is set, and shows the resource with an empty value.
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
			setStandings((RecStandings) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

}
