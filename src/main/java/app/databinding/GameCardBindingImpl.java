/*
 * Binds a game card: a thumbnail image, a title and a live indicator inside a MaterialCardView.
 * setGame and setLive, called directly or through setVariable ids 5 and 4, store the value, raise
 * a dirty bit and request a rebind. executeBindings later reads and clears the bits under the
 * object lock and refreshes only the views whose inputs changed. Bit 1 marks live, bit 2 marks
 * game and bit 4 marks a full invalidate, so mask 5 covers the indicator and mask 6 covers the
 * image and title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.Game;
import jp.softbank.mb.baseball.R;

public class GameCardBindingImpl extends GameCardBinding3  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// These two views have ids but no binding expressions, so they take slots 4 and 5, after
		// the root card at 0 and the three bound views at 1 to 3.
		sViewsWithIds.put(R.id.layout, 4);
		sViewsWithIds.put(R.id.text_live, 5);
	}

	@NonNull
	private final MaterialCardView cardView;
	private long dirtyFlags = -1;

	public GameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			);
		this.thumbnailView.setTag(null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.liveIndicator.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setLive(@Nullable Boolean live) {
		this.mLive = live;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	public void setGame(@Nullable Game game) {
		this.mGame = game;
		synchronized(this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and then zeroing under the lock means a setter that runs during the bind
			// raises fresh bits for the next pass instead of losing them.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean live = mLive;
		int liveIndicatorViewGoneLiveViewVISIBLEViewGONE = 0;
		Game game = mGame;
		java.lang.String gameThumbnailImage = null;
		java.lang.String gameTitle = null;
		boolean safeUnboxLive = false;

		if ((dirtyFlags & 5) != 0) {

				// null counts as false
				safeUnboxLive = ViewDataBinding.safeUnbox(live);
				if((dirtyFlags & 5) != 0) {
					if(safeUnboxLive) {
							dirtyFlags |= 16;
					}
					else {
							dirtyFlags |= 8;
					}
				}

				// Example: setLive(null) unboxes to false, so the indicator gets GONE;
				// setLive(true) makes it VISIBLE.
				if(safeUnboxLive) {
					liveIndicatorViewGoneLiveViewVISIBLEViewGONE = android.view.View.VISIBLE;
				}
				else {
					liveIndicatorViewGoneLiveViewVISIBLEViewGONE = android.view.View.GONE;
				}
		}
		if ((dirtyFlags & 6) != 0) {

				// With a null game both strings stay null, so the title is cleared and setImage
				// receives a null image value along with the default_thumbnail drawable.
				if (game != null) {
					gameThumbnailImage = game.getThumbnailImage();
					gameTitle = game.getTitle();
				}
		}
		if ((dirtyFlags & 6) != 0) {
			{
				jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailView, gameThumbnailImage,null, null,  androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
			}
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameTitle);
		}
		if ((dirtyFlags & 5) != 0) {

			this.liveIndicator.setVisibility(liveIndicatorViewGoneLiveViewVISIBLEViewGONE);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs, because bit 4 alone already satisfies both mask 5
				// and mask 6 and so refreshes every view.
				dirtyFlags = 4;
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
		if (4 == variableId) {
			setLive((java.lang.Boolean) variable);
		}
		else if (5 == variableId) {
			setGame((Game) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

}
