/*
 * Exposes the container of the badge row and the ways to create this binding: inflating
 * content_ecconnect_detail_label with or without a parent, or binding a view that is already
 * inflated. Overloads without a component pass the default component, and the data binding library
 * returns the concrete subclass for the layout id.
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

/** Binding for content_ecconnect_detail_label: the row of the product's badges. */
public abstract class ContentEcconnectDetailLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout labelContainer;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes nothing.
   */
  protected ContentEcconnectDetailLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout labelContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
  }

  @NonNull
  public static ContentEcconnectDetailLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form but with an explicit component; when attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<ContentEcconnectDetailLabelBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_label, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must add the root itself.
    return ViewDataBinding.<ContentEcconnectDetailLabelBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_label, null, false, component);
  }

  public static ContentEcconnectDetailLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the library bound for this layout id; view should be the root of
    // content_ecconnect_detail_label.
    return (ContentEcconnectDetailLabelBinding)bind(component, view, R.layout.content_ecconnect_detail_label);
  }
}
