/*
 * Gives typed access to the item name text view of content_ecconnect_detail_title. The layout
 * takes no variables, so the name has to be set through itemName by the code holding this binding.
 * Instances come from inflate, which inflates the layout resource, or from bind on a view already
 * inflated from it; the overloads without a component pass DataBindingUtil's default component on.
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

/** Binding for content_ecconnect_detail_title: the product name part of the detail. */
public abstract class ContentEcconnectDetailTitleBinding extends ViewDataBinding {
  /**
   * Found through the Impl's id table and assigned once at construction.
   */
  @NonNull
  public final android.widget.TextView itemName;

  /**
   * The Impl passes 0 here, since this layout observes no fields.
   */
  protected ContentEcconnectDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  @NonNull
  public static ContentEcconnectDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root, so root must then be given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<ContentEcconnectDetailTitleBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the view comes back detached and no parent's layout params
    // apply.
    return ViewDataBinding.<ContentEcconnectDetailTitleBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_title, null, false, component);
  }

  public static ContentEcconnectDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under this layout id; the cast holds only for a view
    // inflated from content_ecconnect_detail_title.
    return (ContentEcconnectDetailTitleBinding)bind(component, view, R.layout.content_ecconnect_detail_title);
  }
}
