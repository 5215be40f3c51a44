/*
 * Continuation for ReadNotificationUseCase.setReadItem_gIAlu_s. Each resume stores the result,
 * sets the label and calls setReadItem again with a null argument and itself as the continuation.
 */
package notification;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

import xa.m_2;

public final class SetReadNotificationContinuation extends c_2 {
    public Object result;
    public int label;
    public final ReadNotificationUseCase useCase;

    public SetReadNotificationContinuation(ReadNotificationUseCase readUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = readUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object setReadItem_gIAlu_s = this.useCase.setReadItem_gIAlu_s(null, this);
        // The suspension marker is returned unwrapped; any finished result is wrapped in m_2 for
        // the caller.
        if (setReadItem_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return setReadItem_gIAlu_s;
        }
        return new m_2(setReadItem_gIAlu_s);
    }
}
