/*
 * Keeps the suspended state of PermissionSerialExecutor.execute between resumptions in public
 * fields that execute can read and write. this$0 fixes which executor is resumed.
 */
package app.presentation.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import Tb.c_2;

import li.yapp.sdk.core.presentation.PermissionSerialExecutor;

public final class PermissionSerialContinuation extends ContinuationImpl {
    public Object L$0;
    public c_2 L$1;
    public Object result;
    public int label;
    public final PermissionSerialExecutor this$0;

    public PermissionSerialContinuation(PermissionSerialExecutor permissionSerialExecutor, Continuation continuation) {
        super(continuation);
        this.this$0 = permissionSerialExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower 31 bits, then calls execute again with a
        // null argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
