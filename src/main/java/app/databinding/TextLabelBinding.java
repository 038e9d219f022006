/*
 * Abstract base that stores two MaterialTextView labels and a divider view as public final fields,
 * with no bindable variable. Its constructor forwards the observable-slot count to ViewDataBinding
 * and keeps the views in the order passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextLabelBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView pointText;
    @NonNull
    public final MaterialTextView playingText;
    @NonNull
    public final View labelDivider;
    protected TextLabelBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialTextView pointText, MaterialTextView playingText, View labelDivider) {
        super(bindingComponent, root, localFieldCount);
        this.pointText = pointText;
        this.playingText = playingText;
        this.labelDivider = labelDivider;
    }

}
