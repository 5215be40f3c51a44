/*
 * Binds the views of dialog_fragment_base_bottom_sheet: a LinearLayout root holding the knob bar
 * and the FrameLayout that takes the sheet's screen. inflate always inflates unattached, adds the
 * root to the parent itself when asked, and passes it to bind. bind looks up each required child
 * by id and throws NullPointerException naming the first one it cannot find.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/** View binding of dialog_fragment_base_bottom_sheet: the bottom sheet's drag knob and the container of its screen. */
public final class DialogFragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View knobBar;

  @NonNull
  public final FrameLayout content;

  public DialogFragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View knobBar,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.knobBar = knobBar;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // id is reused so the message below names whichever lookup failed: knob_bar first, then
    // content.
    int id = R.id.knob_bar;
    View knobBar = ViewBindings.findChildViewById(rootView, id);
    if (knobBar != null) {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DialogFragmentBaseBottomSheetBinding((LinearLayout) rootView, knobBar, content);
      }
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
