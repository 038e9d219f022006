/*
 * Base holder for a dialog layout with two buttons and a top and a bottom text view, all exposed
 * as final fields. Four string values are kept as bindable fields. The setters are abstract, so a
 * concrete subclass decides how each value marks itself dirty and reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonPositive;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView textBottom;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String buttonText;

  @Bindable
  protected String caption;

  @Bindable
  protected String headline;

  protected DialogButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonPositive, AppCompatButton buttonNegative, AppCompatTextView textTop,
      AppCompatTextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPositive = buttonPositive;
    this.buttonNegative = buttonNegative;
    this.textTop = textTop;
    this.textBottom = textBottom;
  }

  /**
   * Each setter accepts null; how a null value is shown is up to the implementing subclass.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setDetail(@Nullable String detail);

  public abstract void setCaption(@Nullable String caption);
}
