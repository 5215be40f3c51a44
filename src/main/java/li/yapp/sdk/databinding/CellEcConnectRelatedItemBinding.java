/*
 * Exposes the four TextViews of the cell_ec_connect_related_item layout and holds the bound
 * ProductSummaryInfo in mItem. The abstract setItem sets mItem, and getItem reads it. The static
 * inflate and bind methods hand that layout id to the ViewDataBinding helpers, with the default
 * DataBindingComponent unless one is passed, and return the binding typed as this class.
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

/** Binding for cell_ec_connect_related_item: one related product (brand, name, price, tax). */
public abstract class CellEcConnectRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView brandName;

  @NonNull
  public final android.widget.TextView name;

  /**
   * price and tax have no binding expression, so code holding the binding fills them; brandName
   * and name are written from mItem.
   */
  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView tax;

  @Bindable
  protected li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo mItem;

  /**
   * The four views arrive in field order, already cast from the bindings array.
   */
  protected CellEcConnectRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView brandName, android.widget.TextView name, android.widget.TextView price, android.widget.TextView tax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.name = name;
    this.price = price;
    this.tax = tax;
  }

  /**
   * An implementation must store the item, flag it dirty and request a rebind so brandName and
   * name update on the next pass.
   */
  public abstract void setItem(@Nullable li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo item);

  @Nullable
  public li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo getItem() {
    // Returns the last item set, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static CellEcConnectRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellEcConnectRelatedItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_related_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEcConnectRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<CellEcConnectRelatedItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_related_item, null, false, component);
  }

  public static CellEcConnectRelatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_ec_connect_related_item layout, since the
    // result is cast to this type.
    return (CellEcConnectRelatedItemBinding)bind(component, view, R.layout.cell_ec_connect_related_item);
  }
}
