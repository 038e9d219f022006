/*
 * Abstract binding for a standings row that holds only a bindable RecStandings record and declares
 * no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import jp.co.solvodor.ui.screen.data.standings.model.RecStandings;

public abstract class StandingsItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected RecStandings mStandings;

    protected StandingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
