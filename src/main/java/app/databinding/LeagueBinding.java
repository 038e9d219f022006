/*
 * Abstract binding base for a league row, exposing the name and abbreviation text views and a
 * bindable RecLeague left for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.standings.model.RecLeague;

public abstract class LeagueBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected RecLeague league;

	// views
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView abbreviationText;


	/**
	 * Both views come from the subclass already resolved, in this parameter order.
	 */
	protected LeagueBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , AppCompatTextView nameText
	    , AppCompatTextView abbreviationText
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.abbreviationText = abbreviationText;
	}

}
