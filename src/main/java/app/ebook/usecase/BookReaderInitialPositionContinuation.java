/*
 * Resumes a suspended BookReaderUseCase.getInitialPosition call. invokeSuspend stores the resume
 * value, sets the sign bit of label and hands itself back to the use case, returning its result as
 * is.
 */
package app.ebook.usecase;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookReaderInitialPositionContinuation extends c_2 {
    public final BookReaderUseCase readerUseCase;
    public Object result;
    public int label;
    public Long position;

    public BookReaderInitialPositionContinuation(BookReaderUseCase bruc, d_2 continuation) {
        super(continuation);
        readerUseCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.readerUseCase.getInitialPosition(null, this);
    }
}
