/*
 * Abstract base holding a barrier and four label text views of a pitcher save row as public final
 * fields, plus a bindable RecPitcherSave for subclasses to bind. The constructor forwards the
 * observable-slot count to ViewDataBinding and stores each view it receives. It reads nothing from
 * pitcherSave.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherSave;

public abstract class PitcherSaveBinding extends ViewDataBinding {

    /**
     * The Barrier positions sibling views from the edges of the views it references and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    // variables
    @Bindable
    protected RecPitcherSave pitcherSave;

    protected PitcherSaveBinding(Object bindingComponent, View root, int localFieldCount
            , Barrier barrier, AppCompatTextView label1, AppCompatTextView label2
            , AppCompatTextView label3, AppCompatTextView label4) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

}
