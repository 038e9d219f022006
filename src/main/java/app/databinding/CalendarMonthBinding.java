/*
 * Binds one month page of a calendar. setMonthItem and setListener each store their value, set
 * their own dirty bit and request a rebind. executeBindings then passes the month, year, selected
 * date, listener and the month's schedule to BindingAdapters.setCalendar in a single call. A pass
 * with either value null clears the flags and leaves the view untouched, so the calendar keeps
 * whatever it showed before.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.CalendarMonthItem;
import jp.co.solvodor.ui.widgets.CustomCalendarView;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds item_calendar_month: the calendar view shows the month of monthItem with its selected date
 * and its days with games, and reports taps to the listener. Nothing is drawn until both are set.
 */
public class CalendarMonthBinding extends CalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the calendar view needs an id; it takes slot 1, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_calendar_view, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty bits: 0x1L = monthItem, 0x2L = listener, 0x4L = full rebind.
    private long mDirtyFlags = -1L;

    public CalendarMonthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalendarMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The calendar view goes to the superclass, and executeBindings reads it back as
        // calendarView.
        super(bindingComponent, root, 0
            , (CustomCalendarView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to just the full-rebind bit, so the first pass, or a later forced
            // one, still reaches the setCalendar check.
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
        // Ids 5 and 6 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setMonthItem((CalendarMonthItem) variable);
        } else if (6 == variableId) {
            setListener((CustomCalendarView.OnDateSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMonthItem(@Nullable CalendarMonthItem monthItem) {
        this.monthItem = monthItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Declared in the superclass, so code that holds only the superclass type can set the
     * listener.
     */
    @Override
    public void setListener(@Nullable CustomCalendarView.OnDateSelectedListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarMonthItem monthItem = this.monthItem;
        CustomCalendarView.OnDateSelectedListener listener = this.listener;

        // Mask 0x7 covers all three bits, so any change reruns setCalendar with every current
        // value, not just the one that changed. Example: setListener alone leaves the flags at
        // 0x2, 0x2 & 0x7 is non-zero, and with a month item already stored the calendar is set
        // again.
        if ((dirtyFlags & 0x7L) != 0 && monthItem != null && listener != null) {
            BindingAdapters.setCalendar(this.calendarView, monthItem.getMonth(), monthItem.getYear(),
                    monthItem.getSelectedDate(), listener, monthItem.getScheduleInMonth());
        }
    }
}
