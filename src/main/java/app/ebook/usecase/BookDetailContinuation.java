/*
 * Resumes a suspended call to BookDetailUseCase.fetchBookDetailJSON_0E7RQCE. invokeSuspend stores
 * the resume value, flags label and re-enters the use case with itself as the continuation. A
 * COROUTINE_SUSPENDED result is passed back unchanged, and any other result is returned wrapped in
 * m_2.
 */
package app.ebook.usecase;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;

import xa.m_2;

public final class BookDetailContinuation extends c_2 {
    public final BookDetailUseCase useCase;
    public Object result;
    public int label;

    public BookDetailContinuation(BookDetailUseCase bduc, d_2 continuation) {
        super(continuation);
        useCase = bduc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object objFetchBookDetailJSON_0E7RQCE = this.useCase.fetchBookDetailJSON_0E7RQCE(null, null, this);
        if (objFetchBookDetailJSON_0E7RQCE == a_2.COROUTINE_SUSPENDED) {
            return objFetchBookDetailJSON_0E7RQCE;
        }
        return new m_2(objFetchBookDetailJSON_0E7RQCE);
    }
}
