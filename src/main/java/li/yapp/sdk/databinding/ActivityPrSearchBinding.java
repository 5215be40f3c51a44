/*
 * Binds the activity_pr_search layout: a ConstraintLayout root holding a search bar with icon,
 * text field and cancel text, a progress container with a Lottie animation, a result count text
 * and a RecyclerView. inflate produces the tree and always ends in bind. bind looks up nine
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * prSearchContainer is not looked up; it is the root itself, so it and rootView are the same
 * object.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.AppResourceIds;

public final class ActivityPrSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * This is the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout prSearchContainer;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ImageView searchBarIcon;

  @NonNull
  public final EditText searchBarText;

  public ActivityPrSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ConstraintLayout prSearchContainer,
      @NonNull LottieAnimationView progress, @NonNull ConstraintLayout progressBarContainer,
      @NonNull TextView resultCountText, @NonNull RecyclerView resultList,
      @NonNull ConstraintLayout searchBar, @NonNull ConstraintLayout searchBarContainer,
      @NonNull ImageView searchBarIcon, @NonNull EditText searchBarText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.prSearchContainer = prSearchContainer;
    this.progress = progress;
    this.progressBarContainer = progressBarContainer;
    this.resultCountText = resultCountText;
    this.resultList = resultList;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchBarIcon = searchBarIcon;
    this.searchBarText = searchBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.activity_pr_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error names. For example, with cancel_button present but
      // both progress and search_bar_text missing, the message names progress, the earlier check.
      id = AppResourceIds.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the container that is the root is taken by a cast. A
      // root that is not a ConstraintLayout throws a ClassCastException here, before any further
      // lookup.
      ConstraintLayout prSearchContainer = (ConstraintLayout) rootView;

      id = AppResourceIds.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResourceIds.id.progress_bar_container;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.result_count_text;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = AppResourceIds.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = AppResourceIds.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.search_bar_container;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.search_bar_icon;
      ImageView searchBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.search_bar_text;
      // The result is typed as EditText; if the view with this id is of another type, the
      // assignment fails with a ClassCastException rather than the missing-view error.
      EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast for prSearchContainer, so
      // this one cannot fail.
      return new ActivityPrSearchBinding((ConstraintLayout) rootView, cancelButton,
          prSearchContainer, progress, progressBarContainer, resultCountText, resultList,
          searchBar, searchBarContainer, searchBarIcon, searchBarText);
    }
    // This point is reached only via a break; id then holds the first absent view's id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
