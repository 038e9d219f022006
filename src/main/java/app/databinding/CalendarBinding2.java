/*
 * Declares the view fields and the calendar view model slot for bindings of a calendar layout;
 * subclasses supply the located views and the local field count, and this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel;

public abstract class CalendarBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView emptyIcon;

    @NonNull

    public final android.widget.LinearLayout container;

    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull

    public final android.view.View divider;

    /**
     * This field is protected and Bindable, and this class has no setter for it, so only
     * subclasses or code in this package can assign it.
     */
    @Bindable

    protected CalendarViewModel calendarViewModel;

    protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView emptyIcon, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, android.view.View divider) {

        // The local field count tells the base binding how many observable slots to allocate, so
        // it must match what the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyIcon = emptyIcon;

        this.container = container;

        this.recyclerView = recyclerView;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.divider = divider;

    }

}
