/*
 * Binds a game-info card layout to two variables. A game supplies the start time and both teams'
 * short names and logos, and a showCountDown flag shows or hides the countdown header. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then updates
 * only the views tied to the bits that were set, and the full-rebind bit 0x4 covers both groups.
 * Nothing here is observed, so a change inside a Game that is already bound appears only after
 * another setGame or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

public class GameInfoCardBinding extends GameInfoCardBindingBase  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // Views without binding expressions are found by id; each value is that view's slot in the
        // ten-entry array mapBindings returns.
        sViewsWithIds.put(R.id.layout, 7);

        sViewsWithIds.put(R.id.text_count_down, 8);

        sViewsWithIds.put(R.id.text_info, 9);

    }

    /**
     * The root card is taken from slot 0 here rather than passed to the base constructor.
     */
    @NonNull

    private final com.google.android.material.card.MaterialCardView card;

    // Pending rebind bits: 0x1 showCountDown, 0x2 game, 0x4 full rebind.
    private long dirtyFlags = -1;

    public GameInfoCardBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {

        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private GameInfoCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {

        // The local field count is 0: no observable is registered, so onFieldChange never has
        // anything to handle.
        super(_bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]

                , (android.widget.TextView) bindings[8]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[9]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[2]

        );

        this.imageHomeLogo.setTag(null);

        this.imageVisitorLogo.setTag(null);

        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];

        this.card.setTag(null);

        this.textCountDownHeader.setTag(null);

        this.textHomeName.setTag(null);

        this.textVisitorName.setTag(null);

        this.textTime.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This sets the full-rebind bit, which lies in both the 0x5 and 0x6 masks, so the next
            // pass rewrites every bound view.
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

        // Id 4 goes to setShowCountDown and id 5 to setGame; the casts throw ClassCastException if
        // a caller passes another type under those ids.
        if (4 == variableId) {

            setShowCountDown((java.lang.Boolean) variable);

        } else if (5 == variableId) {

            setGame((Game) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setShowCountDown(@Nullable java.lang.Boolean ShowCountDown) {

        this.showCountDown = ShowCountDown;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(4);

        super.requestRebind();

    }

    public void setGame(@Nullable Game Game) {

        this.game = Game;

        synchronized (this) {

            dirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(5);

        super.requestRebind();

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        java.lang.String gameTime = null;

        int VISIBLE = 0;

        Game.Team gameHomeTeam = null;

        java.lang.String homeTeamNameS = null;

        Game.Team gameVisitorTeam = null;

        java.lang.Boolean showCountDown = this.showCountDown;

        java.lang.String visitorTeamNameS = null;

        java.lang.String homeTeamLogo = null;

        Game game = this.game;

        java.lang.String visitorTeamLogo = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox maps null to false, so an unset flag hides the header: true gives VISIBLE,
            // and false or null gives GONE.
            VISIBLE = ViewDataBinding.safeUnbox(showCountDown) ? android.view.View.VISIBLE : android.view.View.GONE;

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // A null game leaves every derived value null. Each team is then checked on its own
            // because either one may be missing.
            if (game != null) {

                gameTime = game.getTime();

                gameHomeTeam = game.getHomeTeam();

                gameVisitorTeam = game.getVisitorTeam();

            }

            // Example: a game whose home team is null still fills the time and visitor fields,
            // while the home name and logo stay null and are pushed to the views as null.
            if (gameHomeTeam != null) {

                homeTeamNameS = gameHomeTeam.getNameS();

                homeTeamLogo = gameHomeTeam.getLogo();

            }

            if (gameVisitorTeam != null) {

                visitorTeamNameS = gameVisitorTeam.getNameS();

                visitorTeamLogo = gameVisitorTeam.getLogo();

            }

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Image loading goes to the app's setImage adapter with only the logo string; every
            // other option is passed as null or false.
            BindingAdapters.setImage(this.imageHomeLogo, homeTeamLogo,

                    null,

                    null,

                    null,

                    null,

                    false,

                    false,

                    false,

                    null,

                    null,

                    null);

            BindingAdapters.setImage(this.imageVisitorLogo, visitorTeamLogo,

                    null,

                    null,

                    null,

                    null,

                    false,

                    false,

                    false,

                    null,

                    null,

                    null);

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so unchanged names cause no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHomeName, homeTeamNameS);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVisitorName, visitorTeamNameS);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, gameTime);

        }

        // The header visibility is applied only when the flag bit or a full rebind is pending, so
        // setGame alone leaves it as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.textCountDownHeader.setVisibility(VISIBLE);

        }

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // This always returns false because no field is ever registered for observation.
        return false;

    }

}
