/*
 * Exposes the price and tax labels and the detail view model bound to them, plus static ways to
 * inflate content_ecconnect_detail_price or to bind an inflated view through the data binding
 * library. Overloads without a component use the default component, and the library returns the
 * subclass for the layout id. setViewModel is abstract so that the subclass can flag the change
 * and schedule a rebind; getViewModel just returns the field.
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

/** Binding for content_ecconnect_detail_price: the price (in its sale colour) and the tax label. */
public abstract class ContentEcconnectDetailPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceLabel;

  @NonNull
  public final android.widget.TextView taxLabel;

  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel mViewModel;

  /**
   * Receives the price label and the tax label in array order, at indices 1 and 2 of the mapped
   * views.
   */
  protected ContentEcconnectDetailPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceLabel, android.widget.TextView taxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.taxLabel = taxLabel;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentEcconnectDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ContentEcconnectDetailPriceBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_price, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentEcconnectDetailPriceBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_price, null, false, component);
  }

  public static ContentEcconnectDetailPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout; the cast returns the library's instance.
    return (ContentEcconnectDetailPriceBinding)bind(component, view, R.layout.content_ecconnect_detail_price);
  }
}
