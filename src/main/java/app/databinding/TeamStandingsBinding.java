/*
 * Abstract base for a standings row. It holds a root ConstraintLayout and seven AppCompatTextViews
 * for the team name, position and the counts named by the fields, all in final fields assigned
 * once by the constructor. It declares no @Bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TeamStandingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView different;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberOfLoses;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberOfMatches;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberOfMinutes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberOfWins;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView position;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teamName;

    /**
     * Parameter order differs from the field order; a subclass must pass the root, teamName,
     * different, numberOfLoses, numberOfMatches, numberOfMinutes, numberOfWins, then position.
     */
    protected TeamStandingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                   androidx.appcompat.widget.AppCompatTextView teamName,
                                   androidx.appcompat.widget.AppCompatTextView different, androidx.appcompat.widget.AppCompatTextView numberOfLoses,
                                   androidx.appcompat.widget.AppCompatTextView numberOfMatches, androidx.appcompat.widget.AppCompatTextView numberOfMinutes,
                                   androidx.appcompat.widget.AppCompatTextView numberOfWins, androidx.appcompat.widget.AppCompatTextView position) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.teamName = teamName;
        this.different = different;
        this.numberOfLoses = numberOfLoses;
        this.numberOfMatches = numberOfMatches;
        this.numberOfMinutes = numberOfMinutes;
        this.numberOfWins = numberOfWins;
        this.position = position;
    }

}
