/*
 * Abstract binding base for a game list item. It holds a bindable Game plus final references to
 * checkImage, gameNameText, homeVsAwayText, timeText and backgroundView, and leaves the binding
 * logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

public abstract class GameItemBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected Game mGame;

	// views
    @NonNull
    public final AppCompatImageView checkImage;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView homeVsAwayText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View backgroundView;


	/**
	 * The views are passed in already resolved, so the argument order a subclass uses must match
	 * this parameter list.
	 */
	protected GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , AppCompatImageView checkImage
	    , TextView gameNameText
	    , TextView homeVsAwayText
	    , TextView timeText
	    , View backgroundView
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.gameNameText = gameNameText;
        this.homeVsAwayText = homeVsAwayText;
        this.timeText = timeText;
        this.backgroundView = backgroundView;
	}

}
