/*
 * Continuation for NotificationHistoryScreenLayoutUseCase.fetchLayout_gIAlu_s. Each resume saves
 * the result, sets the label and calls fetchLayout again with a null argument and this
 * continuation.
 */
package notification;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;

import xa.m_2;

public final class NotificationHistoryLayoutContinuation extends c_2 {
    public Object result;
    public int label;
    public final NotificationHistoryScreenLayoutUseCase useCase;

    public NotificationHistoryLayoutContinuation(NotificationHistoryScreenLayoutUseCase layoutUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = layoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object fetchLayout_gIAlu_s = this.useCase.fetchLayout_gIAlu_s(null, this);
        // A suspension marker passes up unchanged; a finished layout result is wrapped in m_2
        // before it returns to the caller.
        if (fetchLayout_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return fetchLayout_gIAlu_s;
        }
        return new m_2(fetchLayout_gIAlu_s);
    }
}
