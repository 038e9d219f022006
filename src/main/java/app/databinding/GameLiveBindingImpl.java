/*
 * Fills a live-game card from two variables, a Game and a showBadge flag, using a bit mask so only
 * views whose inputs changed are redone. Each setter stores its value, sets its dirty bit,
 * notifies observers and schedules a rebind; executeBindings later copies and clears the mask
 * under the lock, derives text, image and visibility values, and applies them. The view references
 * are resolved once in the constructor, which ends by invalidating everything so the first pass
 * draws every view.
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

public class GameLiveBindingImpl extends GameLiveBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the container and the countdown text are found by id, into slots 6 and 7; slots 1 to 5
    // are filled by mapBindings from the views' binding tags.
    viewIdMap.put(R.id.layout, 6);
    viewIdMap.put(R.id.textCountDown, 7);
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  private long dirtyFlags = -1L;

  public GameLiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the card root at 0, bound views at 1 to 5 and the id-mapped views at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  private GameLiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (jp.co.solvodor.ui.widgets.CustomTitleMissVideo) bindings[4]
    );
    // Clearing the tags that mapBindings read leaves each view's tag free for other uses.
    this.imageThumbnail.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.textBadge.setTag(null);
    this.textGameName.setTag(null);
    this.textTimeAround.setTag(null);
    this.titleMissVideo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebuild bit; beyond refreshing everything, it alone drives
      // setShowDistrict.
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
      // Bit 0x1 marks showBadge changed; executeBindings tests it through mask 0x5 together with
      // the full-rebuild bit.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
    this.game = game;
    synchronized (this) {
      // Bit 0x2 marks game changed and is tested through mask 0x6 together with the full-rebuild
      // bit.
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
    // Copying and zeroing the mask in one locked step means a setter that runs during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int gameGameNameIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String gameGameName = null;
    boolean gameGameNameIsEmpty = false;
    java.lang.String gameThumbnailImage = null;
    int showBadgeViewVISIBLEViewGONE = 0;
    jp.co.solvodor.data.model.Game game = this.game;
    java.lang.Boolean showBadge = this.showBadge;
    java.lang.String gameTimeAround = null;
    boolean showBadgeJavaLangBooleanFalse = false;

    // Example: after only setGame the mask is 0x2, so 0x2 & 0x5 is zero and the badge is left
    // alone, while 0x2 & 0x6 is nonzero and the game views refresh; after invalidateAll the mask
    // 0x4 passes both tests.
    if ((dirtyFlags & 0x5L) != 0) {

        // read ViewDataBinding.safeUnbox(showBadge)
        showBadgeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        if((dirtyFlags & 0x5L) != 0) {
            if(showBadgeJavaLangBooleanFalse) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // read ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE
        showBadgeViewVISIBLEViewGONE = ((showBadgeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // A null game leaves all three strings null, and the empty check below then treats the
        // missing name as empty.
        if (game != null) {
            // read game.thumbnailImage
            gameThumbnailImage = game.getThumbnailImage();
            // read game.timeAround
            gameTimeAround = game.getTimeAround();
            // read game.gameName
            gameGameName = game.getGameName();
        }


        // read TextUtils.isEmpty(game.gameName)
        gameGameNameIsEmpty = android.text.TextUtils.isEmpty(gameGameName);
        if((dirtyFlags & 0x6L) != 0) {
            if(gameGameNameIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read TextUtils.isEmpty(game.gameName) ? View.GONE : View.VISIBLE
        gameGameNameIsEmptyViewGONEViewVISIBLE = ((gameGameNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The default_thumbnail drawable is passed as the fourth argument alongside the thumbnail
      // url; the other options are null or false.
      jp.co.solvodor.utils.BindingAdapters.setImage(this.imageThumbnail, gameThumbnailImage, null, null, AppCompatResources.getDrawable(this.imageThumbnail.getContext(), R.drawable.default_thumbnail), null, false, false, false, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGameName, gameGameName);
      this.textGameName.setVisibility(gameGameNameIsEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimeAround, gameTimeAround);
      // The custom title widget receives the whole Game, including null, rather than a derived
      // field.
      this.titleMissVideo.setGame(game);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The value is constant, so it is applied only on a full rebuild.
      this.titleMissVideo.setShowDistrict(true);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.textBadge.setVisibility(showBadgeViewVISIBLEViewGONE);
    }
  }
}
