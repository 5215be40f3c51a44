/*
 * Gives typed access to the notification history screen's three views. inflate() builds the layout
 * without attaching it, adds it to the parent itself only when asked, then hands the root to
 * bind(). bind() looks up the empty message, the list and the loading screen in that order and
 * throws on the first one absent. The binding holds no state beyond these views, so choosing
 * whether the list, the message or the loading screen shows is left to its users.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of fragment_notification: the history list, its empty message and the loading
 * screen drawn over them.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ComposeView loadingScreen;

  public FragmentNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMessage,
      @NonNull RecyclerView list, @NonNull ComposeView loadingScreen) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.list = list;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params shape the root; when
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      // The cast holds only when the given view is the layout's FrameLayout root.
      return new FragmentNotificationBinding((FrameLayout) rootView, emptyMessage, list, loadingScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
