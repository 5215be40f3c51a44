/*
 * Gesture handler for the mosaic home screen. A fling steps frameIndex back or forward with
 * wraparound and redraws at once, and a tap launches a TapGesture coroutine for the current
 * entry's first link. The fling sets frameIndex and sets animationState to 2 before calling
 * redrawImage, so the redraw sees the new frame and state. Both handlers return false, leaving the
 * events unconsumed.
 */
package app.home.animation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;

public final class MosaicGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final YLHomeMosaicFragment fragment;

    public MosaicGestureListener(YLHomeMosaicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Flings only count in state 1. Because the state is set to 2 below, more flings are
        // ignored until something sets the state back to 1.
        if (fragment.animationState != 1) {
            return false;
        }
        if (velocityX > 0) {
            // A rightward fling steps back one frame. With 6 frames, index 0 becomes (0+6-1)%6 =
            // 5, and adding frameCount first avoids a negative remainder.
            fragment.frameIndex = (fragment.frameIndex + fragment.frameCount - 1) % fragment.frameCount;
        } else {
            // Any other fling steps forward, wrapping from the last frame to 0. A frameCount of
            // zero would divide by zero in both branches.
            fragment.frameIndex = (fragment.frameIndex + 1) % fragment.frameCount;
        }
        fragment.animationState = 2;
        fragment.redrawImage();
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        final YLCommonEntry entry = fragment.getFeed().entry.get(fragment.frameIndex);

        YLLink yLLink = null;
        if (entry.link != null && !entry.link.isEmpty()) {
            yLLink = entry.link.get(0);
        }
        // Goes ahead only when the first link has a non-null, non-empty href. Entries with no
        // links do nothing.
        if ((yLLink != null ? yLLink.getHref() : null) != null && yLLink.getHref().length() != 0) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Launched in the view lifecycle scope, so the tap coroutine is cancelled when the
            // fragment's view is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TapGesture(fragment, entry));
        }
        return false;
    }
}
