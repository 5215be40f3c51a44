/*
 * Holds the paused state of YLMainActivity's showNotificationDialogIfNeed: the activity, the last
 * result and a label. On resumption it re-enters that method through its generated accessor and
 * passes itself.
 */
package li.yapp.sdk.core.presentation.view;

import Ba.d_2;

import Da.c_2;

public final class NotificationDialogContinuation extends c_2 {
    public YLMainActivity activity;
    public Object L$0;
    public int label;
    public final YLMainActivity this$0;

    public NotificationDialogContinuation(YLMainActivity $receiver, d_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored before re-entry, so it is already set when the method runs again.
        this.L$0 = $result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return YLMainActivity._access$showNotificationDialogIfNeed(this.this$0, this);
    }
}
