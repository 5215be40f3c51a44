/*
 * Resumes a suspended BookReaderUseCase.requestBookPages call. invokeSuspend records the resume
 * value, sets the sign bit of label and calls the use case again with this object as its
 * continuation. Whatever the use case returns, COROUTINE_SUSPENDED included, goes back to the
 * caller without wrapping.
 */
package app.ebook.usecase;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.core.domain.util.Cacheable;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData;
import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookPagesContinuation extends c_2 {
    /**
     * None of these four public fields is written in this class, so any value they hold is set by
     * code that holds the object.
     */
    public BookReaderUseCase readerUseCase;
    public YLBookData bookData;
    public Cacheable cache;
    public final BookReaderUseCase useCase;
    public BookPdfPageMetaData metaData;
    public Object result;
    public int label;

    public BookPagesContinuation(BookReaderUseCase bruc, d_2 continuation) {
        super(continuation);
        useCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.requestBookPages(null, this);
    }
}
