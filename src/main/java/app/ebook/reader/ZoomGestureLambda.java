/*
 * Handles one zoom-and-pan gesture step. It multiplies the current scale by the gesture's zoom
 * factor, clamps the result, then recomputes the pan offset from the new scale, the stored width
 * and height, and the pan. The new offset is written back to the shared offset state.
 */
package app.ebook.reader;

import helpers.RangesKt;
import functions.Function3;
import geometry.Offset;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.FloatState;
import runtime.MutableBoolState;
import runtime.MutableFloatState;
import runtime.MutableIntState;
import runtime.SnapshotMutableIntState;
import base.Unit;

public final class ZoomGestureLambda implements Function3 {
    public final MutableBoolState offsetState;
    public final FloatState scaleState;
    public final MutableIntState widthState;
    public final MutableIntState heightState;

    public ZoomGestureLambda(FloatState floatState, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableBoolState mutableBoolState) {
        this.scaleState = floatState;
        this.widthState = mutableIntState;
        this.heightState = mutableIntState2;
        this.offsetState = mutableBoolState;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float fFloatValue = (Float) obj;
        // The pan comes second; the third Float argument is only null-checked on the next line and
        // otherwise unused.
        Offset pan = (Offset) obj2;
        ((Float) obj3).getClass();
        MutableFloatState mutableFloatState = (MutableFloatState) this.scaleState;
        // The scale stays within 1 to 5. For example, 4 times a zoom of 1.5 gives 6, clamped to 5,
        // and 1.5 times 0.5 gives 0.75, raised to 1.
        mutableFloatState.setFloatValue(RangesKt.coerceIn(mutableFloatState.getFloatValue() * fFloatValue, 1.0f, 5.0f));
        float scale = mutableFloatState.getFloatValue();
        // Width in the high 32 bits, height in the low 32 bits
        long size = (long) ((SnapshotMutableIntState) this.widthState).getIntValue() << 32 | ((SnapshotMutableIntState) this.heightState).getIntValue() & 4294967295L;
        // The pan is multiplied by the already clamped scale before it reaches CalculatePanOffset,
        // which also receives the current offset to build on.
        long scaledPan = Offset.times(pan.packedValue, mutableFloatState.getFloatValue());
        MutableBoolState offsetState = this.offsetState;
        long panOffset = BookReaderContainerKt.CalculatePanOffset(scale, size, scaledPan, ((Offset) offsetState.getValue()).packedValue);
        offsetState.setValue(new Offset(panOffset));
        return Unit.INSTANCE;
    }
}
