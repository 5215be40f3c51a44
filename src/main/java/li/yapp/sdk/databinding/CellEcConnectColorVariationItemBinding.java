/*
 * Typed handle on the cell_ec_connect_color_variation_item layout: it exposes three image views,
 * for the variation picture, its frame and the no-stock marker, together with the variation cell
 * bound to them. The static factories either inflate the layout, with or without a parent, or
 * attach to an already inflated row, and the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. setItem is abstract, so keeping the cell and redrawing
 * the views fall to a subclass.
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

/** Binding for cell_ec_connect_color_variation_item: one colour choice, its frame and sold-out mark. */
public abstract class CellEcConnectColorVariationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView noStockImage;

  @NonNull
  public final android.widget.ImageView variationFrame;

  @NonNull
  public final android.widget.ImageView variationImage;

  /**
   * The cell currently bound, returned by getItem; null until an item is set.
   */
  @Bindable
  protected li.yapp.sdk.model.data.YLEcConnectVariationCell mItem;

  protected CellEcConnectColorVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView noStockImage, android.widget.ImageView variationFrame, android.widget.ImageView variationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noStockImage = noStockImage;
    this.variationFrame = variationFrame;
    this.variationImage = variationImage;
  }

  public abstract void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectVariationCell item);

  @Nullable
  public li.yapp.sdk.model.data.YLEcConnectVariationCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root still supplies layout parameters.
    return ViewDataBinding.<CellEcConnectColorVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<CellEcConnectColorVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, null, false, component);
  }

  public static CellEcConnectColorVariationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectColorVariationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (CellEcConnectColorVariationItemBinding)bind(component, view, R.layout.cell_ec_connect_color_variation_item);
  }
}
