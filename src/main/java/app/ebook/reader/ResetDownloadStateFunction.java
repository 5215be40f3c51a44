/*
 * Bound function reference whose receiver is a BookReaderViewModel. Invoking it calls
 * resetDownloadState on that receiver and returns Unit.
 */
package app.ebook.reader;

import internal.BoundFunctionReference;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import functions.Function0;
import base.Unit;

public final class ResetDownloadStateFunction extends BoundFunctionReference implements Function0 {
    public ResetDownloadStateFunction(int i, int i1, Class cls, Object obj, String str, String str2) {
        super(i, i1, cls, obj, str, str2);
    }

    /**
     * The receiver is cast on each call, so one of another type throws ClassCastException.
     */
    @Override // functions.Function0
    public final Object invoke() {
        ((BookReaderViewModel) this.receiver).resetDownloadState();
        return Unit.INSTANCE;
    }
}
