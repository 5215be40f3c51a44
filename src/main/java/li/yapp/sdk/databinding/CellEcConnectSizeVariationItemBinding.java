/*
 * Exposes the size-variation cell's two sold-out ImageViews and its type TextView, and holds the
 * bound YLEcConnectVariationCell in mItem. The abstract setItem sets mItem, and getItem reads it.
 * The static inflate and bind methods pass the cell_ec_connect_size_variation_item layout id to
 * the ViewDataBinding helpers. They use the default DataBindingComponent unless one is given and
 * return the binding typed as this class.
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

/** Binding for cell_ec_connect_size_variation_item: one size choice and its sold-out marks. */
public abstract class CellEcConnectSizeVariationItemBinding extends ViewDataBinding {
  /**
   * Neither sold-out image has a binding expression, so code holding the binding sets their state;
   * only typeText is written from mItem.
   */
  @NonNull
  public final android.widget.ImageView noStockActiveImage;

  @NonNull
  public final android.widget.ImageView noStockDefaultImage;

  @NonNull
  public final android.widget.TextView typeText;

  @Bindable
  protected li.yapp.sdk.model.data.YLEcConnectVariationCell mItem;

  /**
   * The three views are passed in field order, already cast from the bindings array.
   */
  protected CellEcConnectSizeVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView noStockActiveImage, android.widget.ImageView noStockDefaultImage, android.widget.TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noStockActiveImage = noStockActiveImage;
    this.noStockDefaultImage = noStockDefaultImage;
    this.typeText = typeText;
  }

  /**
   * An implementation must store the item, flag it dirty and request a rebind so typeText updates
   * on the next pass.
   */
  public abstract void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectVariationCell item);

  @Nullable
  public li.yapp.sdk.model.data.YLEcConnectVariationCell getItem() {
    // Returns the last item set, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static CellEcConnectSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellEcConnectSizeVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_size_variation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<CellEcConnectSizeVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_size_variation_item, null, false, component);
  }

  public static CellEcConnectSizeVariationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSizeVariationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_ec_connect_size_variation_item layout, since
    // the result is cast to this type.
    return (CellEcConnectSizeVariationItemBinding)bind(component, view, R.layout.cell_ec_connect_size_variation_item);
  }
}
