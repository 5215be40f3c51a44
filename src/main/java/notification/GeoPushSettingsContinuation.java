/*
 * Continuation for GeoPushSettingsUseCase.hasAnySetting. It saves the resumed result and label,
 * then calls hasAnySetting again with itself.
 */
package notification;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;

public final class GeoPushSettingsContinuation extends c_2 {
    public Object result;
    public int label;
    public final GeoPushSettingsUseCase useCase;

    public GeoPushSettingsContinuation(GeoPushSettingsUseCase settingsUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = settingsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // The value is returned as it comes, whether it is a suspension marker or a result, with
        // no m_2 wrapping.
        return this.useCase.hasAnySetting(this);
    }
}
