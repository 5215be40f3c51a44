/*
 * Exposes the message text view of a detail part and static factories for it: inflate with or
 * without a parent, or bind a view already inflated. Each factory goes through the data binding
 * library, which returns the concrete subclass for content_ecconnect_detail_message. Overloads
 * without a component use the default one from DataBindingUtil.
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

/** Binding for content_ecconnect_detail_message: a message part of the detail. */
public abstract class ContentEcconnectDetailMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView message;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ContentEcconnectDetailMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static ContentEcconnectDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so the behaviour is the
    // same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentEcconnectDetailMessageBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_message, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params until the caller adds it.
    return ViewDataBinding.<ContentEcconnectDetailMessageBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_message, null, false, component);
  }

  public static ContentEcconnectDetailMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, so view should be the root of that layout.
    return (ContentEcconnectDetailMessageBinding)bind(component, view, R.layout.content_ecconnect_detail_message);
  }
}
