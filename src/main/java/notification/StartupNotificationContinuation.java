/*
 * Continuation for StartupNotificationUseCase.retrieve_kGvwdZU. savedRequest and savedText keep
 * values across a suspension, label records the resume point, and invokeSuspend re-enters retrieve
 * with itself.
 */
package notification;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;

public final class StartupNotificationContinuation extends c_2 {
    public Object savedRequest;
    public String savedText;
    public Object result;
    public int label;
    public final StartupNotificationUseCase useCase;

    public StartupNotificationContinuation(StartupNotificationUseCase startupUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = startupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // retrieve's return value is passed up directly, with no check for the suspension marker
        // and no m_2 wrapping.
        return this.useCase.retrieve_kGvwdZU(null, this);
    }
}
