/*
 * Typed handle on the cell_ec_connect_category_child layout: it holds the row's icon and name
 * views and the category child cell bound to them, and offers static factories that either inflate
 * the layout or attach to an already inflated row. Every factory without a component argument
 * passes DataBindingUtil's default component on, so the deprecated overloads do the actual work.
 * Setting the cell is abstract; storing it and redrawing fall to the subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/** Binding for cell_ec_connect_category_child: one child category row with its check or chevron icon. */
public abstract class CellEcConnectCategoryChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView childIcon;

  @NonNull
  public final android.widget.TextView childName;

  /**
   * Read through getChild; the subclass setter assigns it and then announces BR.child, so
   * observers of the binding see the change.
   */
  @Bindable
  protected li.yapp.sdk.model.data.YLEcConnectCategoryChildCell mChild;

  protected CellEcConnectCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView childIcon, android.widget.TextView childName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.childName = childName;
  }

  public abstract void setChild(@Nullable li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child);

  @Nullable
  public li.yapp.sdk.model.data.YLEcConnectCategoryChildCell getChild() {
    return mChild;
  }

  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches into root only when attachToRoot is true; with false, root still lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_child, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is created detached and without parent layout parameters.
    return ViewDataBinding.<CellEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_child, null, false, component);
  }

  public static CellEcConnectCategoryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectCategoryChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this very layout.
    return (CellEcConnectCategoryChildBinding)bind(component, view, R.layout.cell_ec_connect_category_child);
  }
}
