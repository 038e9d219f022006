/*
 * Holds typed references to a layout's barrier and four text views, plus a bindable
 * batting-average record. A subclass passes in the mapped views and supplies the logic that reads
 * battingAverage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;

import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattingAverage;

public abstract class BattingAverageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFourth;
    /**
     * The bindable record that a subclass reads when it rebinds. Being protected, only subclasses
     * and this package can assign it.
     */
    @Bindable
    protected RecBattingAverage battingAverage;

    protected BattingAverageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , androidx.appcompat.widget.AppCompatTextView textFirst
        , androidx.appcompat.widget.AppCompatTextView textSecond
        , androidx.appcompat.widget.AppCompatTextView textThird
        , androidx.appcompat.widget.AppCompatTextView textFourth
    ) {
        // _localFieldCount tells the base class how many observables the subclass may register;
        // the final view fields are assigned right after.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
