/*
 * Wraps the inflated actionbar_photo_frame layout, a RelativeLayout holding a title text and three
 * animated image buttons, in one object with a typed field per view. Callers either inflate the
 * layout through inflate, which always ends in bind, or hand an already inflated root to bind
 * directly. bind looks up each child by id and fails fast when one is absent, so a returned
 * instance has all four views set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;

public final class ActionbarPhotoFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final YLAnimationImageButton backButton;

  @NonNull
  public final YLAnimationImageButton closeButton;

  @NonNull
  public final YLAnimationImageButton libraryButton;

  public ActionbarPhotoFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull YLAnimationImageButton backButton,
      @NonNull YLAnimationImageButton closeButton, @NonNull YLAnimationImageButton libraryButton) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.libraryButton = libraryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; use the three-argument
    // form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_photo_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPhotoFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Views are looked up in this order, so when several are absent the error names the first
      // missing one, here the title before any button.
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      YLAnimationImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      YLAnimationImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.library_button;
      YLAnimationImageButton libraryButton = ViewBindings.findChildViewById(rootView, id);
      if (libraryButton == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActionbarPhotoFrameBinding((RelativeLayout) rootView, actionBarTitle, backButton,
          closeButton, libraryButton);
    }
    // getResourceName turns the numeric id left by the failed step into its full
    // package:type/entry name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
