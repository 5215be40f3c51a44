/*
 * Binds the activity_no_navigation_bar layout: a FrameLayout root, a FrameLayout content and an
 * included view bound by CustomBackgroundBinding. bind first finds content, then the included
 * view. It hands that view to CustomBackgroundBinding.bind, so the nested binding is exposed as a
 * field rather than as a raw view.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.AppResourceIds;

public final class ActivityNoNavigationBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * This is the nested binding of the included custom background; its views are reached through
   * this object.
   */
  @NonNull
  public final CustomBackgroundBinding customBackgroundView;

  public ActivityNoNavigationBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull CustomBackgroundBinding customBackgroundView) {
    this.rootView = rootView;
    this.content = content;
    this.customBackgroundView = customBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.activity_no_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNavigationBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AppResourceIds.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResourceIds.id.custom_background_view;
      // The included view is looked up as a plain View because its sub-views are resolved by the
      // nested binding, not here.
      View customBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundView == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so any it throws propagates out of
      // this method unchanged.
      CustomBackgroundBinding binding_customBackgroundView =
          CustomBackgroundBinding.bind(customBackgroundView);

      return new ActivityNoNavigationBarBinding((FrameLayout) rootView, content,
          binding_customBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
