/*
 * Keeps the suspended state of a DradeZaState.scroll call: the saved state, mutate priority and
 * scroll block, plus the resume value and label.
 */
package dradeza;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.MutatePriority;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ScrollContinuation extends ContinuationImpl {
    public DradeZaState savedState;
    public MutatePriority priority;
    public Function2 block;
    public Object result;
    public int label;
    public final DradeZaState dradeZaState;

    public ScrollContinuation(DradeZaState dradeZaState, Continuation continuation) {
        super(continuation);
        this.dradeZaState = dradeZaState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Resumption calls scroll with a null priority and block, passing this continuation, which
        // carries the saved values in its fields.
        return this.dradeZaState.scroll(null, null, this);
    }
}
