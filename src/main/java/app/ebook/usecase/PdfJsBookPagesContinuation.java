/*
 * Resumes a suspended PdfJsReaderUseCase.requestBookPages_gIAlu_s call. invokeSuspend stores the
 * resume value, sets the sign bit of label and calls the use case again with this object as
 * continuation. The COROUTINE_SUSPENDED marker is returned unchanged, and any other result is
 * wrapped in m_2.
 */
package app.ebook.usecase;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

import xa.m_2;

public final class PdfJsBookPagesContinuation extends c_2 {
    public final PdfJsReaderUseCase useCase;
    public Object result;
    public int label;

    public PdfJsBookPagesContinuation(PdfJsReaderUseCase pjruc, d_2 continuation) {
        super(continuation);
        useCase = pjruc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objRequestBookPages_gIAlu_s = this.useCase.requestBookPages_gIAlu_s(null, this);
        if (objRequestBookPages_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return objRequestBookPages_gIAlu_s;
        }
        return new m_2(objRequestBookPages_gIAlu_s);
    }
}
