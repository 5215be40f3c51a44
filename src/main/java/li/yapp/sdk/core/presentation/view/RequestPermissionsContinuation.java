/*
 * Holds the suspended state of the activity's requestPermissions coroutine between resumptions.
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and calls
 * requestPermissions again with this same continuation, which reads those fields to continue.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPermissionsContinuation extends ContinuationImpl {

    public YLMainActivity spilledActivity;

    public boolean spilledFlag;

    public Object result;

    public int label;

    public final YLMainActivity activity;

    public RequestPermissionsContinuation(YLMainActivity ylMainActivity, Continuation continuation) {
        super(continuation);
        this.activity = ylMainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE marks the label as a resume, for example turning 1 into
        // 0x80000001, and the re-entered method can test that bit.
        this.label |= Integer.MIN_VALUE;
        return YLMainActivity._access$requestPermissions(this.activity, this);
    }
}
