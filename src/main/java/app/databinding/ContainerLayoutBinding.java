package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Has no bindable variable, so nothing here is ever rebound; it only exposes layoutSignUpGoogle.
 */
public abstract class ContainerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat layoutSignUpGoogle;

  protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutSignUpGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSignUpGoogle = layoutSignUpGoogle;
  }
}
