/*
 * Declares typed handles for the product-list layout's views and a slot for the list view model.
 * The subclass supplies the ten views through the protected constructor and implements
 * setViewModel, which stores into mViewModel for getViewModel to return. Static inflate overloads
 * build a new view tree from R.layout.fragment_ec_connect_list, and bind overloads attach to an
 * existing one; the overloads without a component pass DataBindingUtil's default one along.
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

/** Binding for fragment_ec_connect_list: the product grid in its refresh layouts, the header with the cart and filter buttons, the total count and the back-to-top arrow. */
public abstract class FragmentEcConnectListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cartButton;

  /**
   * One of two SwipeRefreshLayout handles; the binding itself only gives each a typed reference
   * and sets no refresh behavior.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyRefreshLayout;

  /**
   * Its click is bound by the subclass to the view model's onClickSearch.
   */
  @NonNull
  public final android.widget.ImageView filterButton;

  @NonNull
  public final android.view.View headerBackground;

  @NonNull
  public final android.view.View headerContainer;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Shows the view model's totalCountView text once the subclass binds it.
   */
  @NonNull
  public final android.widget.TextView totalCount;

  /**
   * Its click is bound by the subclass to onClickUpwardArrow.
   */
  @NonNull
  public final android.widget.ImageView upwardsArrow;

  /**
   * Null until setViewModel runs; while it is null the subclass's clicks do nothing and the count
   * text is set to null.
   */
  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, the totalCountView LiveData, then the ten views in
   * this order.
   */
  protected FragmentEcConnectListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cartButton, androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyRefreshLayout, android.widget.ImageView filterButton, android.view.View headerBackground, android.view.View headerContainer, android.widget.ImageView headerImage, androidx.recyclerview.widget.RecyclerView list, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView totalCount, android.widget.ImageView upwardsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButton = cartButton;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.filterButton = filterButton;
    this.headerBackground = headerBackground;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.totalCount = totalCount;
    this.upwardsArrow = upwardsArrow;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new root stays detached.
    return ViewDataBinding.<FragmentEcConnectListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, null, false, component);
  }

  public static FragmentEcConnectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (FragmentEcConnectListBinding)bind(component, view, R.layout.fragment_ec_connect_list);
  }
}
