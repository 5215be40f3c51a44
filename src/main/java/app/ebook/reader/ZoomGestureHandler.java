/*
 * Handles one step of a transform gesture on a zoomable page. invoke multiplies the current scale
 * by the zoom factor and stores the result after passing it through r7_2.d with 0.25 and 5.0. When
 * panLockedState holds false, it packs the width and height states into one long and scales the
 * pan by the new scale. It then stores what BookReaderContainerKt.clampPanOffset returns as the
 * new offset. The rotation argument is cast and otherwise ignored.
 */
package app.ebook.reader;

import I6.r7_2;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

import u0.S0_2;

public final class ZoomGestureHandler implements Ma.o_2 {

    public final u0.W_2 scaleState;

    public final S0_2 panLockedState;

    public final u0.X_2 widthState;

    public final u0.X_2 heightState;

    public final u0.Y_2 offsetState;

    public ZoomGestureHandler(u0.W_2 scaleState, S0_2 panLockedState, u0.X_2 widthState, u0.X_2 heightState, u0.Y_2 offsetState) {
        this.scaleState = scaleState;
        this.panLockedState = panLockedState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object zoomArg, Object panArg, Object rotationArg) {
        float zoom = (Float) zoomArg;
        // The rotation argument is only cast to Float, so a non-Float fails here and its value
        // never affects scale or offset.
        N0.b_2 pan = (N0.b_2) panArg;
        ((Float) rotationArg).getClass();
        u0.c0_2 scale = (u0.c0_2) this.scaleState;
        // The scale is written before the pan step reads it again, so the pan and the clamp use
        // the updated scale, not the one from before this gesture step.
        scale.e(r7_2.d(zoom * scale.d(), 0.25f, 5.0f));
        if (!((Boolean) this.panLockedState.getValue()).booleanValue()) {
            // In the packing below, the mask stops a negative height from sign-extending over the
            // width bits; width 1080 and height 1920 pack to (1080L << 32) | 1920.
            float currentScale = scale.d();
            // Width in the high 32 bits, height in the low 32 bits
            long packedSize = ((long) ((u0.d0_2) this.widthState).d()) << 32 | ((u0.d0_2) this.heightState).d() & 4294967295L;
            long scaledPan = N0.b_2.i(pan.a, scale.d());
            u0.Y_2 offset = this.offsetState;
            // The offset is read from the state before the clamp and replaced only with the
            // returned value, so the clamp sees the previous offset together with the new pan.
            long clampedOffset = BookReaderContainerKt.clampPanOffset(currentScale, packedSize, scaledPan, ((N0.b_2) offset.getValue()).a);
            offset.setValue(new N0.b_2(clampedOffset));
        }
        return xa.r_2.a;
    }
}
