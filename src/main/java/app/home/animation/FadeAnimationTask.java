/*
 * Runs one step of a two-step fade on the thumbnail fragment's info image, chosen by index. Step 0
 * shows the view and fades it in over 300 ms. It then posts step 1 on the main looper 1500 ms
 * later, so the fade-out always runs on the main thread. Any other index fades the view out over
 * 300 ms with the fragment's FadeOutListener attached. From a step-0 run at time 0, the image is
 * fully shown at 300 ms, and the fade-out starts near 1500 ms and ends near 1800 ms.
 */
package app.home.animation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;

public final class FadeAnimationTask implements Runnable {
    /**
     * Selects the step: 0 fades in, and every other value fades out.
     */
    public final int index;
    public final YLHomeThumbnailFragment fragment;

    public FadeAnimationTask(YLHomeThumbnailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0 : {
                // Fades the info image in, then schedules the fade out.
                YLHomeThumbnailFragment thumbnailFragment = this.fragment;
                View view = thumbnailFragment.infoImageView;
                // An unset infoImageView ends the run with an uninitialized-property exception, so
                // both steps need the view set first.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(300);
                view.startAnimation(alphaAnimation);
                new Handler(Looper.getMainLooper()).postDelayed(new FadeAnimationTask(thumbnailFragment, 1), 1500);
                break;
            }
            default : {
                YLHomeThumbnailFragment thumbnailFragment2 = this.fragment;
                ImageView view2 = thumbnailFragment2.infoImageView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new YLHomeThumbnailFragment.FadeOutListener(view2));
                view2.startAnimation(alphaAnimation);
                break;
            }
        }
    }
}
