/*
 * Abstract binding base for a home-run ranking row. It holds a bindable RecHomeRun and final
 * references to a layout barrier and to the homerun, name, ranking and team text views that a
 * concrete subclass fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecHomeRun;

public abstract class RecHomeRunBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected RecHomeRun mRecHomeRun;

	// views
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final AppCompatTextView homerunText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView rankingText;
    @NonNull
    public final AppCompatTextView teamText;


	/**
	 * The views are handed in already resolved; the subclass passes them by slot index in this
	 * exact order.
	 */
	protected RecHomeRunBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , Barrier contentBarrier
	    , AppCompatTextView homerunText
	    , AppCompatTextView nameText
	    , AppCompatTextView rankingText
	    , AppCompatTextView teamText
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.contentBarrier = contentBarrier;
        this.homerunText = homerunText;
        this.nameText = nameText;
        this.rankingText = rankingText;
        this.teamText = teamText;
	}

}
