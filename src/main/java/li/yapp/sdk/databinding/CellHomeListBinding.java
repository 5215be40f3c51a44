/*
 * Holds the root frame and image of one home list cell, either by finding the image inside an
 * existing view or by inflating the layout first and then binding it.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import li.yapp.sdk.R;

/** View binding of cell_home_list: one cell of the horizontal animated home (its image). */
public final class CellHomeListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;

    /**
     * Throws with the resource name of image_view when the view lacks it; the root must itself be
     * a FrameLayout, or the cast throws ClassCastException.
     */
    public static CellHomeListBinding bind(View root) {
        ImageView imageView = root.findViewById(R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.image_view));
        }
        return new CellHomeListBinding((FrameLayout) root, imageView);
    }

    public static CellHomeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; viewGroup must be
        // non-null when attachToParent is true, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.cell_home_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public CellHomeListBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
}
