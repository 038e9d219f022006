/*
 * Abstract data-binding holder that exposes the layout's CustomCalendarView and keeps two bindable
 * values for the layout: a month item and a date-selection listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.CalendarMonthItem;
import jp.co.solvodor.ui.widgets.CustomCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
    @NonNull
    public final CustomCalendarView calendarView;

    @Bindable
    protected CalendarMonthItem monthItem;
    @Bindable
    protected CustomCalendarView.OnDateSelectedListener listener;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomCalendarView calendarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }
    /**
     * Concrete bindings must supply this setter, and the parameter is nullable, so null is an
     * accepted argument.
     */
    public abstract void setListener(@Nullable CustomCalendarView.OnDateSelectedListener listener);

}
