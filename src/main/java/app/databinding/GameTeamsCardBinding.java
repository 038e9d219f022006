/*
 * Shows a game's two teams on a card and toggles a free label. The constructor maps nine child
 * views by id into the superclass and schedules a full rebind. setShowFreeLabel and setGame each
 * set their own dirty bit and request a pass. executeBindings then copies each team's short name
 * and logo into the text and image views, and shows or hides textTitle. Because the bits are
 * separate, a pass triggered by one setter leaves the other setter's views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds item_home_today_live: both teams' names and logos, and the free label (text_title) shown
 * when showFreeLabel is true.
 */
public class GameTeamsCardBinding extends ItemOtherHsFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout names these views by id only; they fill slots 1 to 9 after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.image_home, 3);
        sViewsWithIds.put(R.id.text_home, 4);
        sViewsWithIds.put(R.id.text_vs, 5);
        sViewsWithIds.put(R.id.text_visitor, 6);
        sViewsWithIds.put(R.id.image_visitor, 7);
        sViewsWithIds.put(R.id.text_status, 8);
        sViewsWithIds.put(R.id.text_info, 9);
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    // Dirty bits: 0x1L = showFreeLabel, 0x2L = game, 0x4L = full rebind.
    private long mDirtyFlags = -1L;

    public GameTeamsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GameTeamsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        // The root is a MaterialCardView in slot 0. Its layout tag is cleared and setRootTag
        // records this binding on it.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set, not ORed. 0x4 falls in both masks that executeBindings tests, 0x5 and 0x6, so
            // every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the free-label flag and 5 the game; other ids return false. A value of the wrong
        // type fails at the cast.
        if (4 == variableId) {
            setShowFreeLabel((Boolean) variable);
        } else if (5 == variableId) {
            setGame((Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowFreeLabel(@Nullable Boolean showFreeLabel) {
        this.showFreeLabel = showFreeLabel;
        synchronized (this) {
            // Only bit 0x1, so the next pass updates textTitle's visibility and skips the team
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable Game game) {
        this.game = game;
        synchronized (this) {
            // Only bit 0x2, which lies inside 0x6 but not 0x5, so the next pass rewrites names and
            // logos but not the label.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        // Snapshot and zero under the lock, so a setter called during this pass sets a new bit and
        // another pass follows.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showFreeLabel = this.showFreeLabel;
        Game game = this.game;
        // These defaults reach a view only when their mask matches; otherwise that view is not
        // touched at all.
        int freeLabelVisibility = View.GONE;
        String homeName = null;
        String homeLogo = null;
        String visitorName = null;
        String visitorLogo = null;

        // A null flag counts as false and hides the label.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setShowFreeLabel(true) alone leaves flags 0x1; 0x1 & 0x5 is nonzero, so the
            // result is VISIBLE, while 0x1 & 0x6 is zero and the team block is skipped.
            freeLabelVisibility = ViewDataBinding.safeUnbox(showFreeLabel) ? View.VISIBLE : View.GONE;
        }
        // Either team may be missing; only its name and logo then stay empty.
        if ((dirtyFlags & 0x6L) != 0) {
            Game.Team homeTeam = null;
            Game.Team visitorTeam = null;
            if (game != null) {
                homeTeam = game.getHomeTeam();
                visitorTeam = game.getVisitorTeam();
            }
            if (homeTeam != null) {
                homeName = homeTeam.getNameS();
                homeLogo = homeTeam.getLogo();
            }
            if (visitorTeam != null) {
                visitorName = visitorTeam.getNameS();
                visitorLogo = visitorTeam.getLogo();
            }
            // Passes each logo string, possibly null, to BindingAdapters.setImage with every other
            // option null or false.
            BindingAdapters.setImage(this.imageHome, homeLogo, null, null, null, null, false, false, false, null, null, null);
            BindingAdapters.setImage(this.imageVisitor, visitorLogo, null, null, null, null, false, false, false, null, null, null);
            TextViewBindingAdapter.setText(this.textHome, homeName);
            TextViewBindingAdapter.setText(this.textVisitor, visitorName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the visibility computed above; the team block in between reads nothing from it,
            // so the order does not change the result.
            this.textTitle.setVisibility(freeLabelVisibility);
        }
    }
}
