/*
 * ArrayAdapter that builds home list cells for the horizontal home fragment, reusing a recycled
 * view's binding where it can. Newly inflated cells slide in from the right with a staggered
 * delay. Every cell has its entry's image loaded center-cropped, and its height set from the
 * fragment's cellHeight.
 */
package app.home.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.CellHomeListBinding;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.support.YLGlideSupport;

public final class HorizontalCellAdapter extends ArrayAdapter {
    public final YLHomeHorizontalFragment fragment;
    public final FragmentActivity activity;

    public HorizontalCellAdapter(YLHomeHorizontalFragment fragment, FragmentActivity activity) {
        super(activity, 0);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        CellHomeListBinding binding;
        // Binding the recycled view is tried first. Inflation happens only when there is no view
        // to reuse or binding gives null.
        if (convertView == null || (binding = CellHomeListBinding.bind(convertView)) == null) {
            binding = CellHomeListBinding.inflate(activity.getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        }
        // Only rows created without a recycled view animate, so scrolling back to a reused row
        // does not replay the slide.
        if (convertView == null) {
            int i2;
            // The delay is 300 ms per position up to position 7, so position 7 waits 2100 ms.
            // Position 8 and later all wait 2400 ms and appear together.
            if (i < 8) {
                i2 = i * 300;
            } else {
                i2 = 200 * 12;
            }

            View root = binding.getRoot();


            // Starts two of its own widths to the right and slides to rest on the X axis. Y does
            // not move.
            final Animation movAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            movAnimation.setDuration(500L);
            // The overshoot makes the cell pass its final spot and settle back within the 500 ms.
            movAnimation.setInterpolator(new OvershootInterpolator());

            final AnimationSet newAnimation = new AnimationSet(false);
            newAnimation.addAnimation(movAnimation);
            // Fill-after keeps the cell at its end position once the animation ends, instead of
            // snapping back to the start offset.
            newAnimation.setFillEnabled(true);
            newAnimation.setFillAfter(true);
            newAnimation.setStartOffset(i2);

            root.startAnimation(newAnimation);
        }
        // Items are cast to YLHomeJSON.Entry, so the adapter must hold only that type.
        YLEntry yLEntry = (YLHomeJSON.Entry) getItem(i);
        if (yLEntry != null && yLEntry.content != null) {
            final YLContent content = yLEntry.content;
            // An empty image source skips the load, so a recycled view keeps the image it already
            // showed.
            if (content.getSrc().length() > 0) {
                YLGlideSupport.Companion companion = YLGlideSupport.Companion;
                YLGlideSupport yLGlideSupport = companion.with(activity);
                String content2 = content.getSrc();
                ImageView imageView = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                yLGlideSupport.centerCrop(content2, imageView);
            }
        }
        View root2 = binding.getRoot();
        ViewGroup.LayoutParams layoutParams = root2.getLayoutParams();
        if (layoutParams != null) {
            // Height is applied on every bind, so recycled cells follow the current cellHeight.
            layoutParams.height = fragment.cellHeight;
        }
        root2.setLayoutParams(layoutParams);
        return root2;
    }
}
