/*
 * A suspend block that shows BillingManager's restore-complete dialog with a captured message and
 * redirect config on an activity, returning Unit in one step. Each invoke call goes through
 * create, so every run gets its own instance bound to the caller's continuation while the captured
 * values stay the same.
 */
package app.presentation.tasks;

import I6.m0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.app.Activity;

import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;

public final class ShowRestoreCompleteDialogCoroutineAlt extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final String $message;
    public final YLRedirectConfig $redirectConfig;
    public final BillingManager this$0;

    /**
     * Parameter order is continuation, activity, message, manager and config. Both create and any
     * outside caller must keep it, because the fields are assigned by position.
     */
    public ShowRestoreCompleteDialogCoroutineAlt(Continuation continuation, Activity activity, String message, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.this$0 = billingManager;
        this.$activity = activity;
        this.$message = message;
        this.$redirectConfig = redirectConfig;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The message and config are copied into locals only to pass them on; the scope in obj is
        // not used.
        String message = this.$message;
        YLRedirectConfig redirectConfig = this.$redirectConfig;
        return new ShowRestoreCompleteDialogCoroutineAlt(continuation, this.$activity, message, this.this$0, redirectConfig);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Casting obj to CoroutineScope throws ClassCastException for any other type, although
        // create then discards it.
        return ((ShowRestoreCompleteDialogCoroutineAlt) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // m0_2.e receives the resume value before the dialog is shown.
        m0_2.e(obj);
        String message = this.$message;
        YLRedirectConfig redirectConfig = this.$redirectConfig;
        // Passes the manager first, then the activity, message and config, matching the accessor's
        // parameter order.
        BillingManager._access$showRestoreCompleteDialog(this.this$0, this.$activity, message, redirectConfig);
        return Unit.INSTANCE;
    }
}
