/*
 * Binds fragment_bio's FrameLayout root to its RecyclerView and its ComposeView. inflate(inflater)
 * forwards with no parent and no attaching; the three-argument inflate inflates unattached, adds
 * the root to the parent when asked and passes it to bind. bind looks up each child by id in turn
 * and throws NullPointerException naming the first missing one.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Holds the views of the free-layout page (fragment_bio): the list of cells and the loading
 * indicator, both required.
 */
public final class FragmentBioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The RecyclerView found under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ComposeView found under the progress id.
   */
  @NonNull
  public final ComposeView progress;

  public FragmentBioBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView progress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned detached and no parent's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_bio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, so a
    // single throw below covers every case.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked only after the list is found, so the message names the list's id when both are
      // missing.
      id = R.id.progress;
      ComposeView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentBioBinding((FrameLayout) rootView, recyclerView, progress);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
