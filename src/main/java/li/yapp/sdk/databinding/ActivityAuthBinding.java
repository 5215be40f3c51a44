/*
 * Binds the activity_auth layout: a FrameLayout root holding login and mask FrameLayouts and a
 * GLSurfaceView. inflate produces the tree and always finishes in bind. bind resolves the three
 * children by id in the order login, mask, multimedia and throws on the first one absent.
 * loginContainer is not looked up: it is the root itself, so rootView and loginContainer refer to
 * the same object.
 */
package li.yapp.sdk.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.AppResourceIds;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout login;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final GLSurfaceView multimedia;

  public ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout login,
      @NonNull FrameLayout loginContainer, @NonNull FrameLayout mask,
      @NonNull GLSurfaceView multimedia) {
    this.rootView = rootView;
    this.login = login;
    this.loginContainer = loginContainer;
    this.mask = mask;
    this.multimedia = multimedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.activity_auth, parent, false);
    // attachToParent true requires a non-null parent; the inflation above only used the parent for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AppResourceIds.id.login;
      FrameLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root is the login container, and findChildViewById skips the root, so the container is
      // taken by casting rootView. A root that is not a FrameLayout fails here with a
      // ClassCastException before mask is looked up.
      FrameLayout loginContainer = (FrameLayout) rootView;

      id = AppResourceIds.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = AppResourceIds.id.multimedia;
      GLSurfaceView multimedia = ViewBindings.findChildViewById(rootView, id);
      if (multimedia == null) {
        break missingId;
      }

      return new ActivityAuthBinding((FrameLayout) rootView, login, loginContainer, mask,
          multimedia);
    }
    // This point is reached only by a break, with id holding the first absent view: login, mask or
    // multimedia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
