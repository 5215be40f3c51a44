/*
 * Gives typed access to the stock message text view of content_ecconnect_detail_stock and holds
 * the detail view model the layout reads its text from. Callers get an instance from an inflate
 * method, which inflates the layout resource, or from bind on a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take it.
 * setViewModel is abstract; the Impl stores the model in mViewModel, marks it dirty and schedules
 * a rebind that redraws the message.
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

/** Binding for content_ecconnect_detail_stock: the stock caution of the chosen variation. */
public abstract class ContentEcconnectDetailStockBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the views the Impl maps, and public so callers can reach
   * the text view directly.
   */
  @NonNull
  public final android.widget.TextView stockMessage;

  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 1,
   * for the caution message LiveData.
   */
  protected ContentEcconnectDetailStockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView stockMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockMessage = stockMessage;
  }

  /**
   * Implementations store the model and request a rebind so the message is redrawn from it; null
   * is accepted, and the next bind then sets null text.
   */
  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel);

  /**
   * Returns the model last given to setViewModel, or null before the first call.
   */
  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentEcconnectDetailStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for the new view.
    return ViewDataBinding.<ContentEcconnectDetailStockBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_stock, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached and no parent's layout
    // params are applied to its root.
    return ViewDataBinding.<ContentEcconnectDetailStockBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_stock, null, false, component);
  }

  public static ContentEcconnectDetailStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailStockBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under this layout id; the cast holds only for a view
    // inflated from content_ecconnect_detail_stock.
    return (ContentEcconnectDetailStockBinding)bind(component, view, R.layout.content_ecconnect_detail_stock);
  }
}
