/*
 * Continuation frame for BookDetailRemoteDataSource.fetchBookDetailJSON, holding only the label
 * and the resumed result.
 */
package ebook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource;

public final class BookDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookDetailRemoteDataSource source;

    public BookDetailContinuation(BookDetailRemoteDataSource bookDetailRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.source = bookDetailRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchBookDetailJSON on the stored source with null for both leading arguments
        // and this frame last. The flag set above turns a label of 1 into -2147483647.
        return this.source.fetchBookDetailJSON(null, null, this);
    }
}
