package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Has no bindable variable, so nothing here is ever rebound; it only exposes container.
 */
public abstract class ContainerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat container;

  protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
