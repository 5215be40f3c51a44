/*
 * Wraps an inflated completion-page layout so callers reach its title and list directly and can
 * push two values into it. bind() finds the title and the list under the given root and fails
 * fast, naming the first absent id. The setters write straight to the views, so each call takes
 * effect at once and a later call overwrites an earlier one. The lifecycle owner is only stored
 * and read back; nothing here observes data with it.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance;

/**
 * Holds the views of the page shown after a form was sent (fragment_form2_complete): its title and
 * the list of the page's components. The title variable is shown in the title view (hidden when
 * empty); the appearance variable gives the page its background colour.
 */
public final class FragmentForm2CompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  @Nullable
  private String title;

  @Nullable
  private CompleteScreenAppearance appearance;

  private FragmentForm2CompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Null and the empty string both hide the title with GONE, so it takes no space; any other text,
   * even a single space, makes it VISIBLE. The field and the view change together on every call.
   */
  public void setTitle(@Nullable String title) {
    this.title = title;
    titleView.setText(title);
    titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Nullable
  public CompleteScreenAppearance getAppearance() {
    return appearance;
  }

  public void setAppearance(@Nullable CompleteScreenAppearance appearance) {
    this.appearance = appearance;
    // Passing null clears the field but leaves the last colour painted on the root, so a page once
    // coloured keeps that colour.
    if (appearance != null) {
      rootView.setBackgroundColor(appearance.getBackgroundColor());
    }
  }

  @NonNull
  public static FragmentForm2CompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id naming that view
    // for the message below.
    missingId: {
      id = R.id.form2_complete_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast holds only when the given view is the layout's LinearLayout root.
      return new FragmentForm2CompleteBinding((LinearLayout) rootView, titleView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
