/*
 * Holds references to the schedule screen's views and a protected @Bindable view model for a
 * concrete subclass. The subclass looks up each view and passes it to the constructor. The
 * constructor builds the ViewDataBinding base first, then stores every view in a final field. No
 * method here reads or binds the model, and no accessor for it is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.solvodor.ui.screen.schedule.ScheduleViewModel;

/**
 * The schedule screen (fragment_schedule): calendar, filter and day buttons, the selected date, the
 * seven league lists with their titles, the content that slides on a swipe and its overlay.
 */
public abstract class ScheduleBinding extends ViewDataBinding {
    /**
     * imgCalendar, imgFilter, calendarButton and filterButton are four fields of one type, so the
     * constructor's argument order alone decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView imgCalendar;

    @NonNull
    public final AppCompatImageView imgFilter;

    @NonNull
    public final AppCompatImageView calendarButton;

    @NonNull
    public final AppCompatImageView filterButton;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout viewSwipeArea;

    /**
     * ContentLoadingProgressBar delays showing until a minimum time has passed and, once shown,
     * stays up for a minimum time, so quick loads do not flash it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * SwipeRefreshLayout reports a pull-down through its refresh listener and keeps its spinner
     * until setRefreshing(false) is called.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The seven league lists are separate RecyclerViews. Each needs its own adapter and layout
     * manager before it shows items.
     */
    @NonNull
    public final RecyclerView rvOthers;

    @NonNull
    public final RecyclerView rvCentral;

    @NonNull
    public final RecyclerView rvSuperNippon;

    @NonNull
    public final RecyclerView rvPacific;

    @NonNull
    public final RecyclerView rvWbc;

    @NonNull
    public final RecyclerView rvSpecial;

    @NonNull
    public final RecyclerView rvOpening;

    @NonNull
    public final NestedScrollView scrollSchedule;

    @NonNull
    public final AppCompatTextView txtMessage;

    /**
     * The section titles are declared and passed out of numeric order (6, 2, 5, 1, 3, 7, 4). A
     * subclass must follow this exact order, because all of them are TextView and a mismatch still
     * compiles.
     */
    @NonNull
    public final TextView txtSection6;

    @NonNull
    public final TextView txtSection2;

    @NonNull
    public final TextView txtSection5;

    @NonNull
    public final TextView txtSection1;

    @NonNull
    public final TextView txtSection3;

    @NonNull
    public final TextView txtSection7;

    @NonNull
    public final TextView txtSection4;

    @NonNull
    public final AppCompatTextView tvSelectedDate;

    @NonNull
    public final AppCompatTextView txtSchedule;

    @NonNull
    public final View viewOverlay;

    @Bindable
    protected ScheduleViewModel viewModel;

    protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgCalendar
        , AppCompatImageView imgFilter
        , AppCompatImageView calendarButton
        , AppCompatImageView filterButton
        , ConstraintLayout layoutContent
        , LinearLayout viewSwipeArea
        , ContentLoadingProgressBar progressBar
        , SwipeRefreshLayout swipeRefreshLayout
        , RecyclerView rvOthers
        , RecyclerView rvCentral
        , RecyclerView rvSuperNippon
        , RecyclerView rvPacific
        , RecyclerView rvWbc
        , RecyclerView rvSpecial
        , RecyclerView rvOpening
        , NestedScrollView scrollSchedule
        , AppCompatTextView txtMessage
        , TextView txtSection6
        , TextView txtSection2
        , TextView txtSection5
        , TextView txtSection1
        , TextView txtSection3
        , TextView txtSection7
        , TextView txtSection4
        , AppCompatTextView tvSelectedDate
        , AppCompatTextView txtSchedule
        , View viewOverlay
    ) {
        // The base must be built first. _localFieldCount tells it how many observable fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCalendar = imgCalendar;
        this.imgFilter = imgFilter;
        this.calendarButton = calendarButton;
        this.filterButton = filterButton;
        this.layoutContent = layoutContent;
        this.viewSwipeArea = viewSwipeArea;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvOthers = rvOthers;
        this.rvCentral = rvCentral;
        this.rvSuperNippon = rvSuperNippon;
        this.rvPacific = rvPacific;
        this.rvWbc = rvWbc;
        this.rvSpecial = rvSpecial;
        this.rvOpening = rvOpening;
        this.scrollSchedule = scrollSchedule;
        this.txtMessage = txtMessage;
        this.txtSection6 = txtSection6;
        this.txtSection2 = txtSection2;
        this.txtSection5 = txtSection5;
        this.txtSection1 = txtSection1;
        this.txtSection3 = txtSection3;
        this.txtSection7 = txtSection7;
        this.txtSection4 = txtSection4;
        this.tvSelectedDate = tvSelectedDate;
        this.txtSchedule = txtSchedule;
        this.viewOverlay = viewOverlay;
    }
}
