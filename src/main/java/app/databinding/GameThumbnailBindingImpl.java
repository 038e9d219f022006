/*
 * Fills a game thumbnail card with an image and title from a Game and shows a badge when showBadge
 * is true. Setters store the value, set a change bit and schedule a rebind; executeBindings takes
 * and clears the bits under the lock, reads the Game once and updates only the views tied to
 * changed bits. The constructor maps six view slots, clears view tags and invalidates everything
 * so the first pass draws all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import jp.softbank.mb.baseball.R;

public class GameThumbnailBindingImpl extends GameThumbnailBinding3 {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The container and status text are found by id into slots 4 and 5; slots 1 to 3 come from
    // binding tags.
    viewIdMap.put(R.id.layout, 4);
    viewIdMap.put(R.id.textStatus, 5);
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  private long dirtyFlags = -1L;

  public GameThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the card root at 0, bound views at 1 to 3 and id-mapped views at 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private GameThumbnailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
    );
    this.imageThumbnail.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.textBadge.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebuild bit, included in both masks 0x5 and 0x6.
      dirtyFlags = 0x4L;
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
    // Variable id 4 routes to showBadge and id 5 to game; any other id returns false.
    if (4 == variableId) {
      setShowBadge((java.lang.Boolean) variable);
    } else if (5 == variableId) {
      setGame((jp.co.solvodor.data.model.Game) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowBadge(@Nullable java.lang.Boolean showBadge) {
    this.showBadge = showBadge;
    synchronized (this) {
      // Bit 0x1 marks showBadge changed.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
    this.game = game;
    synchronized (this) {
      // Bit 0x2 marks game changed.
      dirtyFlags |= 0x2L;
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
      // Copying and clearing together under the lock keeps a change made mid-pass from being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean showBadge = this.showBadge;
    boolean showBadgeJavaLangBooleanFalse = false;
    java.lang.String gameThumbnailImage = null;
    java.lang.String gameTitle = null;
    int showBadgeViewVISIBLEViewGONE = 0;
    jp.co.solvodor.data.model.Game game = this.game;

    // Example: with mask 0x2 from setGame only the 0x6 branches run, so thumbnail and title update
    // while the badge keeps its visibility.
    if ((dirtyFlags & 0x5L) != 0) {

        // read ViewDataBinding.safeUnbox(showBadge)
        showBadgeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        if((dirtyFlags & 0x5L) != 0) {
            if(showBadgeJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE
        showBadgeViewVISIBLEViewGONE = ((showBadgeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // A null game leaves the url and title null, which are then passed on as they are.
        if (game != null) {
            // read game.thumbnailImage
            gameThumbnailImage = game.getThumbnailImage();
            // read game.title
            gameTitle = game.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The default_thumbnail drawable goes in as the fourth argument next to the thumbnail url.
      jp.co.solvodor.utils.BindingAdapters.setImage(this.imageThumbnail, gameThumbnailImage, null, null, AppCompatResources.getDrawable(this.imageThumbnail.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, gameTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.textBadge.setVisibility(showBadgeViewVISIBLEViewGONE);
    }
  }
}
