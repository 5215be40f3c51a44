/*
 * Keeps the suspended state of ActivationManager.activate between resumptions in public fields
 * that activate can read and write. this$0 fixes which manager is resumed.
 */
package app.presentation.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import li.yapp.sdk.core.presentation.ActivationManager;

public final class ActivationContinuation extends ContinuationImpl {
    public ActivationManager L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ActivationManager this$0;

    public ActivationContinuation(ActivationManager activationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = activationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while leaving its lower 31 bits unchanged, then re-enters
        // activate with a null argument and this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.activate(null, this);
    }
}
