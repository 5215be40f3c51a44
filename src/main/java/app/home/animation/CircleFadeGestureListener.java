/*
 * Gesture handler for the circle-fade home screen. A horizontal fling becomes a request for the
 * neighbouring frame, and a tap launches the current entry's first link. A fling only writes
 * nextFrameIndex and animationState on the shared fragment, leaving the transition to code that
 * reacts to state 2. A tap starts a TapGesture coroutine in the view lifecycle scope, so it is
 * cancelled when the view is destroyed. Both handlers return false, so the events are not marked
 * as consumed.
 */
package app.home.animation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;

public final class CircleFadeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final YLHomeCircleFadeFragment fragment;

    public CircleFadeGestureListener(YLHomeCircleFadeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Flings are ignored unless the state is 1. Because the state is set to 2 below, further
        // flings are dropped until the state goes back to 1.
        if (fragment.animationState != 1) {
            return false;
        }

        // Start animating in the direction of the fling.
        if (velocityX > 0) {
            // Adding frameCount before subtracting keeps the result non-negative. With 5 frames at
            // index 0, a rightward fling gives (0+5-1)%5 = 4, the last frame. A frameCount of zero
            // would divide by zero.
            fragment.nextFrameIndex = (fragment.frameIndex + fragment.frameCount - 1) % fragment.frameCount;
        } else {
            // A leftward or zero-velocity fling steps forward, wrapping from 4 back to 0 when
            // there are 5 frames.
            fragment.nextFrameIndex = (fragment.frameIndex + 1) % fragment.frameCount;
        }
        fragment.animationState = 2;
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Uses frameIndex, the frame currently shown, not nextFrameIndex, so a tap during a
        // transition targets the frame being left.
        final YLCommonEntry entry = fragment.getFeed().entry.get(fragment.frameIndex);
        if (entry.link != null && !entry.link.isEmpty()) {
            final YLLink link = entry.link.get(0);
            // Only the first link is used, and an empty href counts as no link.
            if (link != null && link.getHref().length() > 0) {
                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TapGesture(fragment, entry));
            }
        }
        return false;
    }
}
