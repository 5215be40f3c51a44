/*
 * Continuation for ReadNotificationUseCase.isReadItem_gIAlu_s. It stores the result passed on
 * resume, sets the label and calls isReadItem again with a null argument and itself as the
 * continuation.
 */
package notification;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

import xa.m_2;

public final class IsReadNotificationContinuation extends c_2 {
    public Object result;
    public int label;
    public final ReadNotificationUseCase useCase;

    public IsReadNotificationContinuation(ReadNotificationUseCase readUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = readUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object isReadItem_gIAlu_s = this.useCase.isReadItem_gIAlu_s(null, this);
        // If the call suspends, the marker is returned so the caller suspends too; otherwise the
        // result is wrapped in m_2.
        if (isReadItem_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return isReadItem_gIAlu_s;
        }
        return new m_2(isReadItem_gIAlu_s);
    }
}
