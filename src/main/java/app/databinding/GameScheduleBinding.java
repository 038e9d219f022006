/*
 * Fills a schedule card from a Game and a Boolean flag. Each setter stores its value, ORs in its
 * own dirty bit and requests a rebind, so several sets made before the pending pass runs merge
 * into one executeBindings call. That pass snapshots and clears the bits under the lock, then
 * updates only the groups whose bit, or the full-rebind bit, is set: the logos, names and time
 * from the game, and textLabel's visibility from the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds a Game's time and its home/visitor team names and logos, plus the free label's flag. Dirty
 * bits: 1 = cardVisible, 2 = game, 4 = full rebind.
 */
public class GameScheduleBinding extends AbstractGameScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mboundView0;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.text_match_start, 8);
        sViewsWithIds.put(R.id.text_info, 9);
    }

    public GameScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: 7 to 9 come from sViewsWithIds for the layout, start label and info text, and
        // slot 0 is the root card; the other slots come from the layout's binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private GameScheduleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2]);
        this.homeLogo.setTag(null);
        this.visitorLogo.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.layout.setTag(null);
        this.homeNameText.setTag(null);
        this.visitorNameText.setTag(null);
        this.matchTimeText.setTag(null);

        this.setRootTag(view);
        // Schedules the first pass so the card is filled even before any setter runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setCardVisible(@Nullable Boolean CardVisible) {
        this.mCardVisible = CardVisible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 4 is the same one setVariable routes to setCardVisible.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable Game game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCardVisible((Boolean) variable);
        } else if (5 == variableId) {
            setGame((Game) variable);
        } else {
            // Ids other than 4 and 5 return false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean CardVisible = mCardVisible;
        Game game = mGame;
        String homeNameS = null;
        String homeLogo = null;
        String matchTime = null;
        String visitorLogo = null;
        String visitorNameS = null;
        int ViewVisibleInt = 0;

        // Mask 5 is the flag bit 1 plus the full-rebind bit 4, and it is the same test used before
        // setVisibility below, so ViewVisibleInt is always computed before it is applied.
        long tmp = dirtyFlags & 5L;
        if (tmp != 0) {
            // Null unboxes to false, which hides the free label (8 = GONE).
            boolean CardVisible_ = ViewDataBinding.safeUnbox(CardVisible);
            if (tmp != 0) {
                if (CardVisible_) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            ViewVisibleInt = CardVisible_ ? 0 : 8;
        }

        // Mask 6 is the game bit 2 plus the full-rebind bit 4. A null game leaves all five strings
        // null, and a null team leaves only its own name and logo null; those nulls are passed on,
        // so the text views are emptied instead of keeping a previous game's values.
        if ((dirtyFlags & 6L) != 0 && game != null) {
            String time = game.getTime();
            Game.Team homeTeam = game.getHomeTeam();
            Game.Team visitorTeam = game.getVisitorTeam();

            Game.Team visitorTeam1 = visitorTeam;
            matchTime = time;
            String nameS = null;
            String imageUrl = null;
            String logo = null;
            if (homeTeam != null) {
                nameS = homeTeam.getNameS();
                imageUrl = homeTeam.getLogo();
            }
            // logo holds the visitor's getNameS() value, which ends up in visitorNameText, while
            // visitorLogo takes getLogo().
            if (visitorTeam1 != null) {
                logo = visitorTeam1.getNameS();
                visitorLogo = visitorTeam1.getLogo();
            }
            homeLogo = imageUrl;
            homeNameS = nameS;
            visitorNameS = logo;
        }
        if ((dirtyFlags & 6L) != 0) {
            // Only the logo URL varies between calls; every other setImage argument is null or
            // false.
            BindingAdapters.setImage(this.homeLogo, homeLogo,
                    null, null, null, null, false, false, false,
                    null, null, null);
            BindingAdapters.setImage(this.visitorLogo, visitorLogo,
                    null, null, null, null, false, false, false,
                    null, null, null);
            TextViewBindingAdapter.setText(this.homeNameText, homeNameS);
            TextViewBindingAdapter.setText(this.visitorNameText, visitorNameS);
            TextViewBindingAdapter.setText(this.matchTimeText, matchTime);
        }
        // Example: setCardVisible(true) alone leaves dirtyFlags at 1, so 1 & 5 is nonzero and 1 &
        // 6 is zero; only textLabel's visibility changes and the logos and texts are left
        // untouched.
        if ((dirtyFlags & 5L) != 0) {
            this.textLabel.setVisibility(ViewVisibleInt);
        }
    }
}
