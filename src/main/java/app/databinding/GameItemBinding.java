package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

/**
 * Base binding for a game list item holding a Game.
 */
public abstract class GameItemBinding extends ViewDataBinding {

	// variables
    @Bindable
    protected Game mGame;

	// views
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final View backgroundView;


	/**
	 * Views are stored in argument order. titleText and liveText share a type, so their order must
	 * match the caller.
	 */
	protected GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , AppCompatImageView thumbnailView
	    , TextView titleText
	    , TextView liveText
	    , View backgroundView
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.titleText = titleText;
        this.liveText = liveText;
        this.backgroundView = backgroundView;
	}

}
