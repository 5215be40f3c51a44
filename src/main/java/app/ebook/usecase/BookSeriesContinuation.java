/*
 * Resumes a suspended YLBookUseCase.fetchBookSeries_gIAlu_s call. invokeSuspend stores the resume
 * value, flags label and re-enters the use case with itself as the continuation. A
 * COROUTINE_SUSPENDED result goes back unchanged, and any other result is wrapped in m_2.
 */
package app.ebook.usecase;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

import xa.m_2;

public final class BookSeriesContinuation extends c_2 {
    public final YLBookUseCase useCase;
    public Object result;
    public int label;

    public BookSeriesContinuation(YLBookUseCase ylbuc, d_2 continuation) {
        super(continuation);
        useCase = ylbuc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objFetchBookSeries_gIAlu_s = this.useCase.fetchBookSeries_gIAlu_s(null, this);
        if (objFetchBookSeries_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return objFetchBookSeries_gIAlu_s;
        }
        return new m_2(objFetchBookSeries_gIAlu_s);
    }
}
