/*
 * Gives typed access to the two views of the cell_ec_connect_label layout, a background View and a
 * name TextView. Every inflate and bind entry point ends in the ViewDataBinding helpers with that
 * layout id. The layout has no bound variable and no setItem exists, so callers set the label's
 * text and background through the fields directly.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/** Binding for cell_ec_connect_label: one badge (sale, new). */
public abstract class CellEcConnectLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View labelBackground;

  @NonNull
  public final android.widget.TextView labelName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two views arrive
   * already cast from the bindings array.
   */
  protected CellEcConnectLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View labelBackground, android.widget.TextView labelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBackground = labelBackground;
    this.labelName = labelName;
  }

  @NonNull
  public static CellEcConnectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellEcConnectLabelBinding>inflateInternal(inflater, R.layout.cell_ec_connect_label, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<CellEcConnectLabelBinding>inflateInternal(inflater, R.layout.cell_ec_connect_label, null, false, component);
  }

  public static CellEcConnectLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_ec_connect_label layout, since the result is
    // cast to this type.
    return (CellEcConnectLabelBinding)bind(component, view, R.layout.cell_ec_connect_label);
  }
}
