/*
 * Continuation frame for BookPreviewRemoteDataSource.requestBookData, holding only the label and
 * the resumed result.
 */
package ebook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;

public final class BookPreviewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookPreviewRemoteDataSource source;

    public BookPreviewContinuation(BookPreviewRemoteDataSource bookPreviewRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.source = bookPreviewRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters requestBookData on the stored source with a null first argument and this
        // frame. After the flag is set, a label of 2 reads -2147483646.
        return this.source.requestBookData(null, this);
    }
}
