/*
 * Fills a matchup card with home and visitor team names and logos from a Game, plus a badge shown
 * when showBadge is true. Setters record change bits and schedule a rebind; executeBindings copies
 * and clears the bits, walks from game to each team with null checks, and updates only the views
 * tied to changed bits. The constructor resolves ten view slots and invalidates everything so the
 * first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import jp.softbank.mb.baseball.R;

public class GameMatchupBindingImpl extends GameMatchupBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Four views are found by id into slots 6 to 9; the constructor's casts depend on these
    // numbers.
    viewIdMap.put(R.id.layout, 6);
    viewIdMap.put(R.id.text_status, 7);
    viewIdMap.put(R.id.text_vs, 8);
    viewIdMap.put(R.id.text_info, 9);
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  private long dirtyFlags = -1L;

  public GameMatchupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the card root at 0, bound views at 1 to 5 and id-mapped views at 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  private GameMatchupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so each index
    // here must stay in step with viewIdMap and the layout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
    );
    this.imageHomeLogo.setTag(null);
    this.imageVisitorLogo.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.textBadge.setTag(null);
    this.textHomeName.setTag(null);
    this.textVisitorName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebuild bit; with 0x1 for showBadge and 0x2 for game it forms the masks
      // 0x5 and 0x6 tested in executeBindings.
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
      // The mask is copied and cleared in one locked step so a change made during the pass
      // schedules a new pass rather than being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int showBadgeViewVISIBLEViewGONE = 0;
    java.lang.Boolean showBadge = this.showBadge;
    boolean showBadgeJavaLangBooleanFalse = false;
    java.lang.String gameVisitorTeamNameS = null;
    java.lang.String gameHomeTeamNameS = null;
    jp.co.solvodor.data.model.Game.Team gameVisitorTeam = null;
    jp.co.solvodor.data.model.Game game = this.game;
    java.lang.String gameHomeTeamLogo = null;
    jp.co.solvodor.data.model.Game.Team gameHomeTeam = null;
    java.lang.String gameVisitorTeamLogo = null;

    // Example: after setShowBadge(true) the mask is 0x1; 0x1 & 0x5 is nonzero so the badge becomes
    // VISIBLE, and 0x1 & 0x6 is zero so logos and names are not reloaded.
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

        // A null game leaves both teams null, and every name and logo below stays null.
        if (game != null) {
            // read game.visitorTeam
            gameVisitorTeam = game.getVisitorTeam();
            // read game.homeTeam
            gameHomeTeam = game.getHomeTeam();
        }


        // Each team is checked separately, so a game missing its visitor team still fills the home
        // side.
        if (gameVisitorTeam != null) {
            // read game.visitorTeam.nameS
            gameVisitorTeamNameS = gameVisitorTeam.getNameS();
            // read game.visitorTeam.logo
            gameVisitorTeamLogo = gameVisitorTeam.getLogo();
        }
        if (gameHomeTeam != null) {
            // read game.homeTeam.nameS
            gameHomeTeamNameS = gameHomeTeam.getNameS();
            // read game.homeTeam.logo
            gameHomeTeamLogo = gameHomeTeam.getLogo();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // No fallback drawable is passed for the logos, unlike the thumbnail cards.
      jp.co.solvodor.utils.BindingAdapters.setImage(this.imageHomeLogo, gameHomeTeamLogo, null, null, null, null, false, false, false, null, null, null);
      jp.co.solvodor.utils.BindingAdapters.setImage(this.imageVisitorLogo, gameVisitorTeamLogo, null, null, null, null, false, false, false, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHomeName, gameHomeTeamNameS);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVisitorName, gameVisitorTeamNameS);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.textBadge.setVisibility(showBadgeViewVISIBLEViewGONE);
    }
  }
}
