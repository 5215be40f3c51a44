/*
 * Typed handle on the cell_ec_connect_category_parent layout, the row standing for the whole
 * category level: it keeps the check icon and parent name views and the category child view model
 * they are bound to. Its static factories either inflate the layout or attach to an inflated row,
 * and the overloads without a component hand DataBindingUtil's default component to the deprecated
 * ones that do the work. The setter is abstract, so storing the view model and redrawing belong to
 * the subclass.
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

/** Binding for cell_ec_connect_category_parent: the row that picks the whole level's category, with its check icon. */
public abstract class CellEcConnectCategoryParentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final android.widget.TextView parentName;

  /**
   * Bound as the screen's view model, not a per-row cell; the row reads its icon visibility and
   * click handler from it.
   */
  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel mViewModel;

  protected CellEcConnectCategoryParentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkIcon, android.widget.TextView parentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.parentName = parentName;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; either way root lends its layout
    // parameters.
    return ViewDataBinding.<CellEcConnectCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row starts detached.
    return ViewDataBinding.<CellEcConnectCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, null, false, component);
  }

  public static CellEcConnectCategoryParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectCategoryParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (CellEcConnectCategoryParentBinding)bind(component, view, R.layout.cell_ec_connect_category_parent);
  }
}
