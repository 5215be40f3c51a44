/*
 * Gives typed access to the scroll menu screen's three views and builds them from the layout. Both
 * inflate() overloads end in bind(). bind() looks up the loading indicator, the menu bar and the
 * pager in that order and throws NullPointerException naming the first one absent. The constructed
 * binding holds no other state.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.R;

/**
 * Holds the views of the scroll menu screen (fragment_scrollmenu): the menu bar, the pager of the
 * sub-pages and the loading indicator, all required.
 */
public final class FragmentScrollmenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingScreen;

  @NonNull
  public final ComposeView menuBar;

  @NonNull
  public final ViewPager2 pager;

  public FragmentScrollmenuBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingScreen,
      @NonNull ComposeView menuBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.menuBar = menuBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its own layout_width and
    // layout_height are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scrollmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_screen;
      // The loading_screen id names a ProgressBar here but a ComposeView in fragment_notification.
      // The lookup's result takes the type it is assigned to, so a type mismatch surfaces as a
      // ClassCastException at this line.
      ProgressBar loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      ComposeView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentScrollmenuBinding((FrameLayout) rootView, loadingScreen, menuBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
