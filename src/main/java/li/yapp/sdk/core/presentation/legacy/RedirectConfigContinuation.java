/*
 * Holds the paused state of YLRedirectConfig.Builder.suspendRedirect: the builder it belongs to,
 * the last result and a label. On resumption it calls suspendRedirect again and passes itself.
 */
package li.yapp.sdk.core.presentation.legacy;

import Ba.d_2;

import Da.c_2;

public final class RedirectConfigContinuation extends c_2 {
    public YLRedirectConfig.Builder builder;
    public Object L$0;
    public int label;
    public final YLRedirectConfig.Builder this$0;

    public RedirectConfigContinuation(YLRedirectConfig.Builder $receiver, d_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored first, so it is already in place when suspendRedirect runs with
        // this object.
        this.L$0 = $result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.suspendRedirect(null, this);
    }
}
