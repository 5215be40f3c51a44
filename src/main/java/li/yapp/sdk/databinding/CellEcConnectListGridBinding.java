/*
 * Exposes the nine views of the cell_ec_connect_list_grid layout as public final fields and holds
 * the bound YLEcConnectCell in mItem. The subclass sets mItem through setItem, and getItem returns
 * it. The static inflate and bind methods pass that layout id to the ViewDataBinding helpers. They
 * use the default DataBindingComponent unless one is given and return the binding typed as this
 * class.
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

/** Binding for cell_ec_connect_list_grid: one product of the grid (image, badges, favourite heart, brand, name, price and tax). */
public abstract class CellEcConnectListGridBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view or to itemImage, newIcon, saleIcon and
   * skeletonImage; code holding the binding sets their state.
   */
  @NonNull
  public final li.yapp.sdk.view.custom.YLLottieSwitchView favorite;

  @NonNull
  public final android.widget.ImageView itemImage;

  @NonNull
  public final android.widget.TextView itemName;

  @NonNull
  public final android.widget.TextView itemPrice;

  @NonNull
  public final android.widget.TextView itemSubName;

  @NonNull
  public final android.widget.TextView newIcon;

  @NonNull
  public final android.widget.TextView saleIcon;

  @NonNull
  public final android.widget.ImageView skeletonImage;

  @NonNull
  public final android.widget.TextView taxLabel;

  @Bindable
  protected li.yapp.sdk.model.data.YLEcConnectCell mItem;

  /**
   * The nine views are passed in the order the fields are declared, which is alphabetical, not the
   * order of their slots in the bindings array.
   */
  protected CellEcConnectListGridBinding(Object _bindingComponent, View _root, int _localFieldCount, li.yapp.sdk.view.custom.YLLottieSwitchView favorite, android.widget.ImageView itemImage, android.widget.TextView itemName, android.widget.TextView itemPrice, android.widget.TextView itemSubName, android.widget.TextView newIcon, android.widget.TextView saleIcon, android.widget.ImageView skeletonImage, android.widget.TextView taxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSubName = itemSubName;
    this.newIcon = newIcon;
    this.saleIcon = saleIcon;
    this.skeletonImage = skeletonImage;
    this.taxLabel = taxLabel;
  }

  /**
   * An implementation must store the item, flag it dirty and request a rebind so the text views
   * update on the next pass.
   */
  public abstract void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectCell item);

  @Nullable
  public li.yapp.sdk.model.data.YLEcConnectCell getItem() {
    // Returns the last item set, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellEcConnectListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so parent layout parameters are not applied and the view stays detached.
    return ViewDataBinding.<CellEcConnectListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, null, false, component);
  }

  public static CellEcConnectListGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectListGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_ec_connect_list_grid layout, since the result
    // is cast to this type.
    return (CellEcConnectListGridBinding)bind(component, view, R.layout.cell_ec_connect_list_grid);
  }
}
