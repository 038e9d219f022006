/*
 * Declares the close button, bitrate RecyclerView and bar view of the multi-view live player
 * layout, plus a bindable view model. PlayLiveMultiViewsBindingImpl fills in the views from the
 * mapped tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel;

public abstract class PlayLiveMultiViewsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton buttonClose;
    @NonNull
    public final RecyclerView recyclerBitrate;
    @NonNull
    public final android.view.View viewBar;
    /**
     * Assigned by the subclass's setViewModel; the subclass's binding pass reads nothing from it.
     */
    @Bindable
    protected PlayLiveMultiViewsViewModel viewModel;

    protected PlayLiveMultiViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton buttonClose
        , RecyclerView recyclerBitrate
        , android.view.View viewBar
    ) {
        // The observable slot count is passed through; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.recyclerBitrate = recyclerBitrate;
        this.viewBar = viewBar;
    }
}
