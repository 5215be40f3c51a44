/*
 * Gives typed access to the YLLockableViewPager of fragment_ec_connect_category. The layout binds
 * no variables, so its pages and adapter are left to the code holding this binding. Instances come
 * from inflate, which inflates the layout resource, or from bind on a view already inflated from
 * it; the overloads without a component pass DataBindingUtil's default component to the ones that
 * take it.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/** Binding for fragment_ec_connect_category: the pager of the category levels. */
public abstract class FragmentEcConnectCategoryBinding extends ViewDataBinding {
  /**
   * The only child view this binding exposes; it is assigned once at construction and its type is
   * the YLLockableViewPager class.
   */
  @NonNull
  public final li.yapp.sdk.features.shop.presentation.view.customview.YLLockableViewPager categoryPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentEcConnectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, li.yapp.sdk.features.shop.presentation.view.customview.YLLockableViewPager categoryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPager = categoryPager;
  }

  @NonNull
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, so root must then be given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentEcConnectCategoryBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the view comes back detached and no parent's layout params
    // apply.
    return ViewDataBinding.<FragmentEcConnectCategoryBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category, null, false, component);
  }

  public static FragmentEcConnectCategoryBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under this layout id; the cast holds only for a view
    // inflated from fragment_ec_connect_category.
    return (FragmentEcConnectCategoryBinding)bind(component, view, R.layout.fragment_ec_connect_category);
  }
}
