/*
 * Exposes the label and the RecyclerView of content_ecconnect_detail_variation as typed fields.
 * The layout binds no variables, so the label text and the list's adapter are left to the code
 * holding this binding. Instances come from inflate, which inflates the layout resource, or from
 * bind on a view already inflated from it; the overloads that omit a component pass
 * DataBindingUtil's default component on.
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

/** Binding for content_ecconnect_detail_variation: the colour or size choices of the product. */
public abstract class ContentEcconnectDetailVariationBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's mapped views, found by its id.
   */
  @NonNull
  public final android.widget.TextView variationLabel;

  /**
   * Slot 2 of the mapped views; this binding sets no adapter on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView variationList;

  /**
   * Views come in the order label then list, matching slots 1 and 2 of the Impl's array.
   */
  protected ContentEcconnectDetailVariationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView variationLabel, androidx.recyclerview.widget.RecyclerView variationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variationLabel = variationLabel;
    this.variationList = variationList;
  }

  @NonNull
  public static ContentEcconnectDetailVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, so root must then be given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<ContentEcconnectDetailVariationBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_variation, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the view comes back detached.
    return ViewDataBinding.<ContentEcconnectDetailVariationBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_variation, null, false, component);
  }

  public static ContentEcconnectDetailVariationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailVariationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under this layout id; the cast holds only for a view
    // inflated from content_ecconnect_detail_variation.
    return (ContentEcconnectDetailVariationBinding)bind(component, view, R.layout.content_ecconnect_detail_variation);
  }
}
