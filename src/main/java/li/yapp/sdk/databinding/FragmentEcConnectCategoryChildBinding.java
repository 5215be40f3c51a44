/*
 * Declares typed view handles and a view-model slot for the category-child layout, plus static
 * factories that inflate that layout or attach to an already inflated one. The concrete subclass
 * fills the four view fields through the protected constructor and implements setViewModel;
 * getViewModel reads back what that setter stored. Every inflate and bind overload funnels into
 * the ViewDataBinding helpers with R.layout.fragment_ec_connect_category_child, and the overloads
 * without a component use DataBindingUtil's default one.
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

/** Binding for fragment_ec_connect_category_child: one category level, its title, back and close buttons and the list of its children. */
public abstract class FragmentEcConnectCategoryChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Written only by the subclass's setViewModel and null until then; the bound title and clicks
   * handle a null model.
   */
  @Bindable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the subclass passes 1, for the
   * title LiveData.
   */
  protected FragmentEcConnectCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.TextView categoryTitle, android.widget.ImageView closeButton, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.closeButton = closeButton;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category_child, null, false, component);
  }

  public static FragmentEcConnectCategoryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectCategoryChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (FragmentEcConnectCategoryChildBinding)bind(component, view, R.layout.fragment_ec_connect_category_child);
  }
}
