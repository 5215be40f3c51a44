/*
 * Continuation frame for BookRemoteDataSource.fetchBookLayout, holding only the label and the
 * resumed result.
 */
package ebook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource;

public final class BookLayoutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookRemoteDataSource source;

    public BookLayoutContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.source = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchBookLayout on the stored source with a null first argument and this
        // frame. A label of 0 becomes -2147483648 once the flag is set.
        return this.source.fetchBookLayout(null, this);
    }
}
