/*
 * Concrete binding for the video playback screen. It maps eighteen view slots, including an
 * included sign-up layout with its own nested binding, and binds one expression: the thumbnail of
 * the view model's video LiveData. Setting the view model and a LiveData emission each raise a
 * dirty bit. executeBindings then re-registers the LiveData observer, reloads the thumbnail and
 * finally runs the nested binding. Bit 1 is the nested binding, bit 2 the video LiveData, bit 4
 * the view model and bit 8 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvodor.data.model.Video;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel;
import jp.softbank.mb.baseball.R;

public class PlayVideoBindingImpl extends PlayVideoBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		// The root at slot 0 includes item_sign_up_google, whose binding is placed in slot 2.
		sIncludes.setIncludes(0
			, new String[] {"item_sign_up_google"}
			, new int[] {2}
			, new int[] {R.layout.item_sign_up_google});
	}

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 17 hold views found by id; slots 0 to 2 are the root, the thumbnail and the
		// included layout.
		sViewsWithIds.put(R.id.image_close, 3);
		sViewsWithIds.put(R.id.frame_layout, 4);
		sViewsWithIds.put(R.id.view_back, 5);
		sViewsWithIds.put(R.id.textLogin, 6);
		sViewsWithIds.put(R.id.baselineLayout, 7);
		sViewsWithIds.put(R.id.textLoginAction, 8);
		sViewsWithIds.put(R.id.group_login, 9);
		sViewsWithIds.put(R.id.viewFrontPlayer, 10);
		sViewsWithIds.put(R.id.textFrontPlayer, 11);
		sViewsWithIds.put(R.id.groupFrontPlayer, 12);
		sViewsWithIds.put(R.id.scrollInfo, 13);
		sViewsWithIds.put(R.id.layoutInfo, 14);
		sViewsWithIds.put(R.id.rv_related_videos, 15);
		sViewsWithIds.put(R.id.layout_error, 16);
		sViewsWithIds.put(R.id.text_error, 17);
	}

	private long dirtyFlags = -1;

	public PlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private PlayVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observable field slots: 0 for the nested sign-up binding and 1 for the video
		// LiveData.
		super(bindingComponent, root, 2
			, (com.google.android.material.internal.BaselineLayout) bindings[7]
			, (android.widget.FrameLayout) bindings[4]
			, (androidx.constraintlayout.widget.Group) bindings[12]
			, (androidx.constraintlayout.widget.Group) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (ContainerLayoutBinding) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[15]
			, (androidx.core.widget.NestedScrollView) bindings[13]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[8]
			, (android.view.View) bindings[5]
			, (android.view.View) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (android.widget.TextView) bindings[17]
			);
		this.contentLayout.setTag(null);
		// Attaches the nested binding to this one, so its rebind requests are routed through this
		// binding.
		setContainedBinding(this.layoutSignUpGoogle);
		this.thumbnailImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 8;
		}
		// The nested binding is invalidated too, since bit 8 covers only this class's own
		// expressions.
		layoutSignUpGoogle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending for the whole screen.
		if (layoutSignUpGoogle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (14 == variableId) {
			setViewModel((PlayVideoViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(@Nullable PlayVideoViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding the owner keeps LiveData observers in the included layout tied to the same
		// lifecycle as this screen's.
		layoutSignUpGoogle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeSignUpGoogleBinding((ContainerLayoutBinding) object, fieldId);
			case 1 :
				return onChangeViewModelVideo((MutableLiveData<Video>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSignUpGoogleBinding(ContainerLayoutBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelVideo(MutableLiveData<Video> viewModelVideo, int fieldId) {
		// A LiveData emission arrives with field id 0, so this sets bit 2 and returns true to ask
		// for a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PlayVideoViewModel viewModel = mViewModel;
		java.lang.String viewModelVideoThumbnailImage = null;

		// Mask 14 is bits 2, 4 and 8, so a change in the nested binding alone (bit 1) skips the
		// thumbnail and only reaches executeBindingsOn below. Example: setViewModel sets bit 4, 4
		// & 14 is nonzero, and the thumbnail reloads.
		if ((dirtyFlags & 14) != 0) {
			LiveData<Video> viewModelVideo = null;
			if (viewModel != null) {
				viewModelVideo = viewModel.getVideo();
			}
			// Registering on every pass moves slot 1 onto whatever LiveData the current view model
			// returns, replacing the observer on any earlier one.
			updateLiveDataRegistration(1, viewModelVideo);

			Video viewModelVideoValue = null;
			if (viewModelVideo != null) {
				viewModelVideoValue = viewModelVideo.getValue();
			}
			// A null view model, a null LiveData or a LiveData without a value each leave the
			// image value null, so setImage gets only the default_thumbnail drawables.
			if (viewModelVideoValue != null) {
				viewModelVideoThumbnailImage = viewModelVideoValue.getThumbnailImage();
			}
		}
		if ((dirtyFlags & 14) != 0) {
			jp.co.solvodor.utils.BindingAdapters.setImage(this.thumbnailImage, viewModelVideoThumbnailImage, null, AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.default_thumbnail), AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
		}
		// Runs last, so the included layout's pending changes are applied in the same pass.
		executeBindingsOn(layoutSignUpGoogle);
	}

}
