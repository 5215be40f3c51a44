/*
 * Runnable posted for the flip-animation home fragment. Kind 0 starts an automatic pager scroll,
 * and any other kind fades out the info image. The scroll path first sends a synthetic ACTION_DOWN
 * through touchEventChanger. It then posts an update runnable on the main looper 10 ms later,
 * passing it the same start time, scroll distance, fragment and handler.
 */
package app.home.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment$onResume$1$updateThread$1;

public final class FlipAnimationTask implements Runnable {
    public final int kind;
    public final YLHomeFlipAnimationFragment fragment;

    public FlipAnimationTask(YLHomeFlipAnimationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // One timestamp serves as both the down time and the event time of the synthetic
                // press, and is passed on so later steps measure from the same start.
                final long startTime = SystemClock.uptimeMillis();
                final int stable = YLHomeFlipAnimationFragment.$stable;
                // Content width of three pages, excluding padding.
                final int scrollDistance = (fragment.viewPager.getMeasuredWidth()
                        - fragment.viewPager.getPaddingLeft()
                        - fragment.viewPager.getPaddingRight()) * 3;
                    // Press at (10, 10) with no meta state. The update runnable posted below
                    // starts from this press's timestamp.
                    MotionEvent downMotion = MotionEvent.obtain(startTime, startTime, MotionEvent.ACTION_DOWN, 10, 10, 0);
                    try {
                        // An IllegalArgumentException from dispatch is swallowed, so the update
                        // runnable is still posted even if the press was rejected.
                        fragment.touchEventChanger.dispatchTouchEvent(downMotion);
                    } catch (final IllegalArgumentException ignored) {
                    }
                    // The handler runs on the main looper, so the update runs on the UI thread
                    // whichever thread ran this task. The same handler is given to the update
                    // runnable.
                    final Handler handler=new Handler(Looper.getMainLooper());
                    final Runnable updateThread = new YLHomeFlipAnimationFragment$onResume$1$updateThread$1(scrollDistance, startTime, fragment, handler);
                    handler.postDelayed(updateThread, 10);
                break;

            default:
                YLHomeFlipAnimationFragment._access$fadeOut(fragment, fragment.infoImageView);
                break;
        }
    }
}
