/*
 * Holds four small callbacks over a shared scale state and offset state, picked by variant.
 * Variants 0 and 1 are graphics-layer blocks. Each reads the scale, asks CalculatePanOffset for a
 * translation that fits the layer size, then applies that translation and the scale on both axes.
 * Variants 2 and 3 are tap handlers that step the zoom up by doubling or reset it. They reach the
 * state through the BooksBookContents and DocumentBookContents accessors respectively.
 */
package app.ebook.reader;

import functions.Function1;
import geometry.Offset;
import graphics.CompositingModes;
import graphics.GraphicsLayerScope;
import kotlin.collections.internal.Intrinsics;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.FloatState;
import runtime.MutableBoolState;
import runtime.MutableFloatState;
import base.Unit;

public final class GraphicsLayerLambda implements Function1 {
    public final int variant;
    public final FloatState scaleState;
    /**
     * This state holds an Offset: it is cast to one on every read and reset with a packed value of
     * 0.
     */
    public final MutableBoolState offsetState;

    public GraphicsLayerLambda(FloatState floatState, MutableBoolState mutableBoolState, int i) {
        this.variant = i;
        this.scaleState = floatState;
        this.offsetState = mutableBoolState;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The scale state must be a MutableFloatState, or this cast throws; the value is
                // read again for each scale setter below.
                MutableFloatState mutableFloatState = (MutableFloatState) this.scaleState;
                float scale = mutableFloatState.getFloatValue();
                // The layer size is converted to whole numbers and packed as width (high bits) and height (low bits)
                int width = (int) Float.intBitsToFloat((int) (graphicsLayer.size >> 32));
                // CalculatePanOffset gets the scale, the int size with width in the high bits, a
                // zero pan and the current packed offset. Its result packs x in the high 32 bits
                // and y in the low 32 bits, which the next two lines unpack.
                long panOffset = BookReaderContainerKt.CalculatePanOffset(scale, (int) Float.intBitsToFloat((int) (graphicsLayer.size & 4294967295L)) & 4294967295L | (long) width << 32, 0L, ((Offset) this.offsetState.getValue()).packedValue);
                graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (panOffset >> 32)));
                graphicsLayer.setTranslationY(Float.intBitsToFloat((int) (panOffset & 4294967295L)));
                graphicsLayer.setScaleX(mutableFloatState.getFloatValue());
                graphicsLayer.setScaleY(mutableFloatState.getFloatValue());
                // Offscreen compositing is set on every run, after translation and scale, so the
                // layer is drawn as a whole before being composited.
                graphicsLayer.setCompositingStrategy(CompositingModes.OFFSCREEN);
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                MutableFloatState mutableFloatState2 = (MutableFloatState) this.scaleState;
                float scale2 = mutableFloatState2.getFloatValue();
                int width2 = (int) Float.intBitsToFloat((int) (graphicsLayer2.size >> 32));
                long panOffset2 = BookReaderContainerKt.CalculatePanOffset(scale2, (int) Float.intBitsToFloat((int) (graphicsLayer2.size & 4294967295L)) & 4294967295L | (long) width2 << 32, 0L, ((Offset) this.offsetState.getValue()).packedValue);
                graphicsLayer2.setTranslationX(Float.intBitsToFloat((int) (panOffset2 >> 32)));
                graphicsLayer2.setTranslationY(Float.intBitsToFloat((int) (panOffset2 & 4294967295L)));
                graphicsLayer2.setScaleX(mutableFloatState2.getFloatValue());
                graphicsLayer2.setScaleY(mutableFloatState2.getFloatValue());
                graphicsLayer2.setCompositingStrategy(CompositingModes.OFFSCREEN);
                return Unit.INSTANCE;
            // The tap position is not used. If the scale reads below 5 it is doubled. Otherwise
            // the offset is cleared to 0 and the scale set back to 1. If each write is what the
            // next read sees, taps step 1, 2, 4, 8 and then back to 1.
            case 2:
                Offset tapOffset = (Offset) obj;
                FloatState floatState3 = this.scaleState;
                if (BookReaderContainerKt._access$BooksBookContents$lambda$24(floatState3) < 5.0f) {
                    BookReaderContainerKt._access$BooksBookContents$lambda$25(floatState3, BookReaderContainerKt._access$BooksBookContents$lambda$24(floatState3) * 2.0f);
                } else {
                    BookReaderContainerKt._access$BooksBookContents$lambda$28(this.offsetState, 0L);
                    BookReaderContainerKt._access$BooksBookContents$lambda$25(floatState3, 1.0f);
                }
                return Unit.INSTANCE;
            // Same stepping as variant 2 but through the DocumentBookContents accessors; every
            // variant above 2 lands here.
            default:
                Offset tapOffset2 = (Offset) obj;
                FloatState floatState4 = this.scaleState;
                if (BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$59(floatState4) < 5.0f) {
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$60(floatState4, BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$59(floatState4) * 2.0f);
                } else {
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$63(this.offsetState, 0L);
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$60(floatState4, 1.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
