/*
 * Declares typed handles for the item-detail layout's views that code needs to reach, and a slot
 * for the detail view model. The subclass fills the eight view fields through the protected
 * constructor and implements setViewModel; getViewModel returns whatever that setter last stored,
 * possibly null. Static inflate and bind overloads all reach the ViewDataBinding helpers with
 * R.layout.fragment_ec_connect_item_detail, and the ones without a component use DataBindingUtil's
 * default.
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

/** Binding for fragment_ec_connect_item_detail: the product detail's scrolling container of parts, its header and the buy button. */
public abstract class FragmentEcConnectItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buyButton;

  @NonNull
  public final android.widget.ImageView buyButtonBackground;

  /**
   * Typed only as View, so callers can rely on View methods alone; the subclass wires the buy
   * click to this view, not to buyButton.
   */
  @NonNull
  public final android.view.View buyButtonContainer;

  @NonNull
  public final android.widget.LinearLayout detailContainer;

  @NonNull
  public final android.view.View headerContainer;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Written only by the subclass's setViewModel; the bound header text and buy click read it and
   * handle null.
   */
  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, the itemData LiveData it observes, then the eight
   * views in this order.
   */
  protected FragmentEcConnectItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView buyButton, android.widget.ImageView buyButtonBackground, android.view.View buyButtonContainer, android.widget.LinearLayout detailContainer, android.view.View headerContainer, android.widget.TextView headerText, android.widget.ProgressBar progressBar, android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.buyButtonBackground = buyButtonBackground;
    this.buyButtonContainer = buyButtonContainer;
    this.detailContainer = detailContainer;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentEcConnectItemDetailBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent container.
    return ViewDataBinding.<FragmentEcConnectItemDetailBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, null, false, component);
  }

  public static FragmentEcConnectItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating again.
    return (FragmentEcConnectItemDetailBinding)bind(component, view, R.layout.fragment_ec_connect_item_detail);
  }
}
