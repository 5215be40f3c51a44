/*
 * Carries the state of a suspended WelcomeUseCase.hasWelcome call; its fields keep values across
 * the suspension and the resumed result.
 */
package app.introduction.welcome;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

public final class WelcomeContinuation extends c_2 {

    public WelcomeUseCase spilledUseCase;

    public WelcomeUseCase spilledReceiver;

    public boolean spilledFlag;

    public Object result;

    public int label;

    public final WelcomeUseCase useCase;

    public WelcomeContinuation(WelcomeUseCase welcomeUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = welcomeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering hasWelcome with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.hasWelcome(false, this);
    }
}
