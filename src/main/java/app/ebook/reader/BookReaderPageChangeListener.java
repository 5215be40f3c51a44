/*
 * Serves as a one-argument callback that first runs the stored callback and then sets an alpha
 * state to 1.0 through the book reader container's accessors.
 */
package app.ebook.reader;

import u0.W_2;
import xa.r_2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderPageChangeListener implements Ma.k {
    public final int variant;
    public final Ma.a_2 callback;
    public final W_2 alphaState;

    public BookReaderPageChangeListener(Ma.a_2 function0, W_2 alphaState, int i) {
        this.variant = i;
        this.callback = function0;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The argument is cast to N0.b_2, so passing any other type throws ClassCastException
        // before the callback runs.
        N0.b_2 offset = (N0.b_2) obj;
        Ma.a_2 function0 = this.callback;
        // Variant 0 updates the book contents' alpha, any other the document contents' alpha.
        switch (i) {
            case 0:
                function0.invoke();
                BookReaderContainerKt._access$BooksBookContents$lambda$25(this.alphaState, 1.0f);
                return r_2.a;
            default:
                function0.invoke();
                BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$60(this.alphaState, 1.0f);
                return r_2.a;
        }
    }
}
