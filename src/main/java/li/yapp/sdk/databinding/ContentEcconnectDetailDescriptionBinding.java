/*
 * Gives typed access to the title text and icon of the description row and offers static ways to
 * create the binding: inflating the layout, with or without a parent, or binding a view already
 * inflated from it. Each overload without a component argument passes the default component from
 * DataBindingUtil. The data binding library then picks the concrete class for the layout id, so
 * callers never construct this abstract type directly.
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

/** Binding for content_ecconnect_detail_description: the description row that opens the full description. */
public abstract class ContentEcconnectDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView titleIcon;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, which
   * sizes its listener slots.
   */
  protected ContentEcconnectDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @NonNull
  public static ContentEcconnectDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentEcconnectDetailDescriptionBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_description, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEcconnectDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ContentEcconnectDetailDescriptionBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_description, null, false, component);
  }

  public static ContentEcconnectDetailDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by layout id, so view should be the root of
    // content_ecconnect_detail_description; the instance it returns is cast here.
    return (ContentEcconnectDetailDescriptionBinding)bind(component, view, R.layout.content_ecconnect_detail_description);
  }
}
