/*
 * Fills a card with a game's home and visitor names and logos, plus a status view whose visibility
 * follows a Boolean. setShowInfo and setGame each store their value, set their dirty bit and
 * request a rebind. executeBindings reads the Game's two teams once and writes only the views tied
 * to the changed bits or to a full rebind. A null Game or a null team leaves the matching names
 * and logos null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.softbank.mb.baseball.R;

public class GameSummaryBinding2 extends GameSummaryBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no binding expressions. mapBindings stores them at slots 6
        // to 9 of the ten-slot array, so the superclass fields can still reach them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.text_status, 7);
        sViewsWithIds.put(R.id.text_vs, 8);
        sViewsWithIds.put(R.id.text_info, 9);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    // bit 0x1: showInfo, bit 0x2: game, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public GameSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root; the other slots map onto the superclass view fields in the order
     * passed.
     */
    private GameSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.homeLogoView.setTag(null);
        this.visitorLogoView.setTag(null);
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.liveStatus.setTag(null);
        this.nameHome.setTag(null);
        this.nameVisitor.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first pass sets both logos, both names
        // and the status visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only two variable ids are handled; any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setShowInfo((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowInfo(@Nullable java.lang.Boolean showInfo) {
        this.showInfo = showInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setGame(@Nullable jp.co.solvodor.data.model.Game game) {
        this.game = game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldCount is 0, so there are no observed fields and field-change callbacks are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared together, so a setter called during the updates
        // schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showInfoVisibility = 0;
        java.lang.String homeName = null;
        java.lang.String visitorName = null;
        java.lang.String visitorLogo = null;
        boolean showInfoValue = false;
        java.lang.Boolean showInfo = this.showInfo;
        jp.co.solvodor.data.model.Game game = this.game;
        jp.co.solvodor.data.model.Game.Team homeTeam = null;
        java.lang.String homeLogo = null;
        jp.co.solvodor.data.model.Game.Team visitorTeam = null;

        // 0x5 is showInfo or full rebind. A null Boolean counts as false, so setShowInfo(null)
        // hides the status view; only TRUE shows it.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showInfo != null) {
                    showInfoValue = showInfo.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showInfoValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // shown only while showInfo is true
                showInfoVisibility = ((showInfoValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is game or full rebind. Example: a Game whose home team is null and whose visitor
        // team is present gives a null home name and logo. The visitor side uses the values from
        // getNameS() and getLogo().
        if ((dirtyFlags & 0x6L) != 0) {
                if (game != null) {
                    homeTeam = game.getHomeTeam();
                    visitorTeam = game.getVisitorTeam();
                }

                homeName = (homeTeam != null ? homeTeam.getNameS() : null);
                homeLogo = (homeTeam != null ? homeTeam.getLogo() : null);

                visitorName = (visitorTeam != null ? visitorTeam.getNameS() : null);
                visitorLogo = (visitorTeam != null ? visitorTeam.getLogo() : null);
        }
        // Logos go through BindingAdapters.setImage with every other option null or false. Names
        // go through TextViewBindingAdapter.setText, and a null name is passed straight through.
        if ((dirtyFlags & 0x6L) != 0) {
            jp.co.solvodor.utils.BindingAdapters.setImage(this.homeLogoView, homeLogo, null, null, null, null, false, false, false, null, null, null);
            jp.co.solvodor.utils.BindingAdapters.setImage(this.visitorLogoView, visitorLogo, null, null, null, null, false, false, false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameHome, homeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameVisitor, visitorName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.liveStatus.setVisibility(showInfoVisibility);
        }
    }
}
