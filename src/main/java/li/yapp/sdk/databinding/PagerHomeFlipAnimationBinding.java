/*
 * Gives typed access to the image of one page in the flip animated home. inflate() builds the
 * layout unattached, adds it when asked and passes the root to bind(). bind() checks its only
 * required child directly, without a labeled block.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Holds the views of one page of the flip animated home (layout pager_home_flip_animation): the
 * cell's image.
 */
public final class PagerHomeFlipAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PagerHomeFlipAnimationBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerHomeFlipAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params to the root.
    View root = inflater.inflate(R.layout.pager_home_flip_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerHomeFlipAnimationBinding bind(@NonNull View rootView) {
    // The id is imageView, a different resource from the image_view used by pager_book, so the two
    // page layouts cannot share one binding.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException unless rootView is a FrameLayout.
    return new PagerHomeFlipAnimationBinding((FrameLayout) rootView, imageView);
  }
}
