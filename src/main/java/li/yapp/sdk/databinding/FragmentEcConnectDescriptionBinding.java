/*
 * Declares typed handles for the description layout's title and body text views and their scroll
 * view, plus static factories that inflate that layout or attach to an existing view. The layout
 * has no variables, so there is no view-model slot, and the binding itself writes nothing into
 * these views. Each inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.fragment_ec_connect_description, and the component-free overloads use DataBindingUtil's
 * default component.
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

/** Binding for fragment_ec_connect_description: the product description (title and body) in a scroll view. */
public abstract class FragmentEcConnectDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionBody;

  @NonNull
  public final android.widget.TextView descriptionTitle;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * The subclass supplies the three views from the array mapBindings fills, in this parameter
   * order.
   */
  protected FragmentEcConnectDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionBody, android.widget.TextView descriptionTitle, android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionBody = descriptionBody;
    this.descriptionTitle = descriptionTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentEcConnectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; either way a non-null root
    // supplies layout parameters.
    return ViewDataBinding.<FragmentEcConnectDescriptionBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectDescriptionBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_description, null, false, component);
  }

  public static FragmentEcConnectDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout.
    return (FragmentEcConnectDescriptionBinding)bind(component, view, R.layout.fragment_ec_connect_description);
  }
}
