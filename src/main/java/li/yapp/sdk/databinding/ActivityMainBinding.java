/*
 * Binds the activity_main layout, a FrameLayout root holding two ComposeViews, two
 * FragmentContainerViews and two FrameLayouts. inflate builds the tree and always routes it
 * through bind. bind resolves the six children by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field
 * non-null. Callers reach the views through the fields and the root through getRoot.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeContents;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final FragmentContainerView musicPlayerContainer;

  @NonNull
  public final ComposeView tabbar;

  @NonNull
  public final FrameLayout tangerineIconLayout;

  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeContents, @NonNull FragmentContainerView content,
      @NonNull FrameLayout mainContentContainer,
      @NonNull FragmentContainerView musicPlayerContainer, @NonNull ComposeView tabbar,
      @NonNull FrameLayout tangerineIconLayout) {
    this.rootView = rootView;
    this.composeContents = composeContents;
    this.content = content;
    this.mainContentContainer = mainContentContainer;
    this.musicPlayerContainer = musicPlayerContainer;
    this.tabbar = tabbar;
    this.tangerineIconLayout = tangerineIconLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; use the three-argument form to
    // supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below attaches, and with a null parent
    // and attachToParent true that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order fixes which id the error names: if both tabbar and content are missing,
      // content is reported, since it is checked first.
      id = R.id.compose_contents;
      ComposeView composeContents = ViewBindings.findChildViewById(rootView, id);
      if (composeContents == null) {
        break missingId;
      }

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.music_player_container;
      FragmentContainerView musicPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerContainer == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ComposeView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tangerine_icon_layout;
      FrameLayout tangerineIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (tangerineIconLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, composeContents, content,
          mainContentContainer, musicPlayerContainer, tabbar, tangerineIconLayout);
    }
    // This point is reached only via a break; getResourceName converts the remaining id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
