/*
 * Wraps the inflated preference-activity layout so callers reach its root LinearLayout and its
 * content FrameLayout as fields. The inflate overloads inflate the layout without attaching it,
 * add it to the given parent only when asked, then hand it to bind. bind casts the root and passes
 * it, with the content id, to z5_2.a.
 */
package li.yapp.sdk.databinding;

import N3.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import li.yapp.sdk.R_2;

import s6.z5_2;

public final class ActivityPreferenceBinding implements a_2 {
    public final FrameLayout content;
    public final LinearLayout rootView;

    public static ActivityPreferenceBinding bind(View root) {
        int id = R_2.id_2.content;
        FrameLayout frameLayout = (FrameLayout) z5_2.a(root, id);
        if (frameLayout != null) {
            return new ActivityPreferenceBinding((LinearLayout) root, frameLayout);
        }
        // A null result fails the bind, and the message gives the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static ActivityPreferenceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPreferenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach false lets the parent supply layout params only; a true z with a
        // null viewGroup would throw at addView.
        View inflate = layoutInflater.inflate(R_2.layout.activity_preference, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public ActivityPreferenceBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.content = frameLayout;
    }
}
