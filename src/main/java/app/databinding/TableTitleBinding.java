/*
 * Abstract base for a table header row: four AppCompatTextViews kept in final fields assigned once
 * by the constructor, and a @Bindable RecTableTitle that a subclass reads to fill them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle;

public abstract class TableTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView playerNameText;
    @NonNull
    public final AppCompatTextView rankingText;
    @NonNull
    public final AppCompatTextView teamText;
    @Bindable
    protected RecTableTitle tableTitle;

    /**
     * A subclass must pass the views in the order header, player name, ranking, team.
     */
    protected TableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView headerText, AppCompatTextView playerNameText,
                                AppCompatTextView rankingText, AppCompatTextView teamText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.playerNameText = playerNameText;
        this.rankingText = rankingText;
        this.teamText = teamText;
    }
}
