/*
 * Holds the inflated activity_amazon_pay layout, whose only bound view is its ConstraintLayout
 * root. inflate inflates the layout and passes it to bind, which checks the root for null and
 * casts it. No child lookups take place, so no missing-view error can arise here.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import li.yapp.sdk.AppResourceIds;

public final class ActivityAmazonPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAmazonPayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmazonPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmazonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.activity_amazon_pay, parent, false);
    // attachToParent true requires a non-null parent; the inflation above only used the parent for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmazonPayBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAmazonPayBinding((ConstraintLayout) rootView);
  }
}
