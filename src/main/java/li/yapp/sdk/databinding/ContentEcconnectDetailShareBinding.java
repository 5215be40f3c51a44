/*
 * Abstract binding for the content_ecconnect_detail_share layout, with no view fields and no
 * variables. When no component is given, the static inflate and bind overloads take one from
 * DataBindingUtil. They then hand the layout id to the library's inflateInternal or bind and cast
 * the result to this type.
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

public abstract class ContentEcconnectDetailShareBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 observed fields.
   */
  public ContentEcconnectDetailShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentEcconnectDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentEcconnectDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ContentEcconnectDetailShareBinding)inflateInternal(inflater, R.layout.content_ecconnect_detail_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentEcconnectDetailShareBinding)inflateInternal(inflater, R.layout.content_ecconnect_detail_share, null, false, component);
  }

  public static ContentEcconnectDetailShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated content_ecconnect_detail_share layout.
    return (ContentEcconnectDetailShareBinding)bind(component, view, R.layout.content_ecconnect_detail_share);
  }
}
