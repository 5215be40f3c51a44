/*
 * Continuation for NotificationHistoryUseCase.sync_IoAF18A. It saves the resumed result and label,
 * then re-enters sync with itself as the only argument.
 */
package notification;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;

import xa.m_2;

public final class NotificationHistorySyncContinuation extends c_2 {
    public Object result;
    public int label;
    public final NotificationHistoryUseCase useCase;

    public NotificationHistorySyncContinuation(NotificationHistoryUseCase syncUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = syncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object sync_IoAF18A = this.useCase.sync_IoAF18A(this);
        // The returned object is checked against the suspension marker by identity; only a
        // finished value is wrapped in m_2.
        if (sync_IoAF18A == a_2.COROUTINE_SUSPENDED) {
            return sync_IoAF18A;
        }
        return new m_2(sync_IoAF18A);
    }
}
