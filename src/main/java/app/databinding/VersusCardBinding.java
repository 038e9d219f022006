/*
 * Binds a Game and a nullable visible flag to a match card showing each team's short name and
 * logo, plus an inner layout whose visibility follows the flag. Setters store the value, OR in a
 * dirty bit (0x1 visible, 0x2 game), notify and request a rebind. executeBindings takes and clears
 * the bits under the lock. The 0x6 mask then drives the team names and logos, and the 0x5 mask
 * drives the layout's visibility. invalidateAll's 0x4 bit lies in both masks. The status, vs and
 * info texts are mapped and passed to the superclass but nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.softbank.mb.baseball.R;

public class VersusCardBinding extends ItemHomeTodayFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        // These four views have ids but no binding expressions; the bound views occupy slots 1 to
        // 5 and the card slot 0, giving 10 slots.
        VIEW_INDEX.put(R.id.layout, 6);
        VIEW_INDEX.put(R.id.text_status, 7);
        VIEW_INDEX.put(R.id.text_vs, 8);
        VIEW_INDEX.put(R.id.text_info, 9);
    }

    // 0x1: visible, 0x2: game, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public VersusCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_INDEX));
    }

    private VersusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the superclass constructor parameter order.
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
        // Tags are cleared only on the views this binding writes to; text_status, text_vs and
        // text_info keep theirs.
        this.homeLogoView.setTag(null);
        this.visitorLogoView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.layout.setTag(null);
        this.homeNameView.setTag(null);
        this.visitorNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone suffices, because both masks in executeBindings include it.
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
        // Ids 4 and 5 match the ones passed to notifyPropertyChanged in the setters.
        if (4 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (5 == variableId) {
            setGame((jp.co.solvodor.data.model.Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // ORing keeps a pending game bit so both inputs refresh in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setGame(@Nullable jp.co.solvodor.data.model.Game Game) {
        this.game = Game;
        synchronized (this) {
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
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String homeLogo = null;
        java.lang.String visitorName = null;
        jp.co.solvodor.data.model.Game.Team visitorTeam = null;
        jp.co.solvodor.data.model.Game.Team homeTeam = null;
        java.lang.String visitorLogo = null;
        java.lang.String homeName = null;
        int layoutVISIBLEVISIBLE = 0;
        java.lang.Boolean visibleJavaLangBooleanFalse = false;
        jp.co.solvodor.data.model.Game game = this.game;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null visible counts as false and hides the layout.
            visibleJavaLangBooleanFalse = false;
            if (visible != null) {
                // read visible.unboxed
                visibleJavaLangBooleanFalse = visible.booleanValue();
            }
            if(visibleJavaLangBooleanFalse) {
                // The 0x10 and 0x8 bits mark the branch taken; nothing later reads them.
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x10L; }
            } else {
                if ((dirtyFlags & 0x5L) != 0) { dirtyFlags |= 0x8L; }
            }


            // read visibleJavaLangBooleanFalse ? View.VISIBLE : View.GONE
            layoutVISIBLEVISIBLE = ((visibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null game leaves both teams null, so both names and both logos end up null.
                if (game != null) {
                    // read game.getHomeTeam()
                    homeTeam = game.getHomeTeam();
                    // read game.getVisitorTeam()
                    visitorTeam = game.getVisitorTeam();
                }

                // Each team is checked on its own; a missing home team clears only the home side
                // while the visitor side still binds.
                if (homeTeam != null) {
                    // read homeTeam.getNameS()
                    homeName = homeTeam.getNameS();
                    // read homeTeam.getLogo()
                    homeLogo = homeTeam.getLogo();
                }

                if (visitorTeam != null) {
                    // read visitorTeam.getNameS()
                    visitorName = visitorTeam.getNameS();
                    // read visitorTeam.getLogo()
                    visitorLogo = visitorTeam.getLogo();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // Unlike the thumbnail cards, no default drawable is passed, so a null logo
                    // URL goes to setImage with every optional argument null or false.
                    jp.co.solvodor.utils.BindingAdapters.setImage(this.homeLogoView, homeLogo, null, null, null, null, false, false, false, null, null, null);
                    jp.co.solvodor.utils.BindingAdapters.setImage(this.visitorLogoView, visitorLogo, null, null, null, null, false, false, false, null, null, null);
                    // Uses each team's getNameS value, not a full name.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameView, homeName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorNameView, visitorName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only a visibility change or full invalidation touches the layout; a new game alone
            // leaves it as it was.
            this.layout.setVisibility(layoutVISIBLEVISIBLE);
        }
    }
}
