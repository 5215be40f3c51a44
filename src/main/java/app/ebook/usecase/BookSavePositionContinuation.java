/*
 * Resumes a suspended BookReaderUseCase.savePosition call. invokeSuspend records the resume value,
 * sets the sign bit of label and calls the use case again with this object as continuation. The
 * use case's return value, suspended or not, is passed straight back.
 */
package app.ebook.usecase;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.ebook.domain.entity.BookLocalState;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookSavePositionContinuation extends c_2 {
    public final BookReaderUseCase useCase;
    public BookLocalState localState;
    public Object result;
    public int label;
    public BookReaderUseCase useCase2;

    public BookSavePositionContinuation(BookReaderUseCase bruc, d_2 continuation) {
        super(continuation);
        useCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.savePosition(null, 0, this);
    }
}
