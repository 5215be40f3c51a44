/*
 * Installs pointer input for the book reader by passing a GraphicsLayerLambda and a
 * BookReaderPageChangeListener to u1_2.d, both built on the same alpha state. Variant 0 pairs
 * GraphicsLayerLambda variant 2 with listener variant 0, and any other value pairs variant 3 with
 * listener variant 1.
 */
package app.ebook.reader;

import Ba.d_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import c0.u1_2;
import u0.W_2;
import u0.Y_2;
import xa.r_2;

public final class BookReaderPointerHandler implements PointerInputEventHandler {
    public final int variant;
    public final W_2 alphaState;
    public final Y_2 offsetState;
    public final Ma.a_2 onTap;

    public BookReaderPointerHandler(W_2 alphaState, Y_2 offsetState, Ma.a_2 function0, int i) {
        this.variant = i;
        this.alphaState = alphaState;
        this.offsetState = offsetState;
        this.onTap = function0;
    }

    @Override
    public final Object invoke(Z0.p_2 pointerInputScope, d_2 continuation) {
        switch (this.variant) {
            case 0:
                Object objDetectPointerInput = u1_2.d(pointerInputScope, new GraphicsLayerLambda(this.alphaState, this.offsetState, 2), null, new BookReaderPageChangeListener(this.onTap, this.alphaState, 0), continuation, 6);
                // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends; any
                // other result is replaced by r_2.a.
                return objDetectPointerInput == Ca.a_2.COROUTINE_SUSPENDED ? objDetectPointerInput : r_2.a;
            default:
                Object objDetectPointerInput2 = u1_2.d(pointerInputScope, new GraphicsLayerLambda(this.alphaState, this.offsetState, 3), null, new BookReaderPageChangeListener(this.onTap, this.alphaState, 1), continuation, 6);
                return objDetectPointerInput2 == Ca.a_2.COROUTINE_SUSPENDED ? objDetectPointerInput2 : r_2.a;
        }
    }
}
