/*
 * A suspend block that asks BillingManager to show the restore-complete dialog for an activity, a
 * message and a redirect config, and completes with Unit without suspending. invoke creates a new
 * instance tied to the given continuation and runs it directly, so the captured values can be
 * launched again.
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

public final class ShowRestoreCompleteDialogCoroutineCopy extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final String $message;
    public final YLRedirectConfig $redirectConfig;
    public final BillingManager this$0;

    /**
     * The continuation leads the parameter list and the manager sits fourth; create below follows
     * the same order.
     */
    public ShowRestoreCompleteDialogCoroutineCopy(Continuation continuation, Activity activity, String message, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.this$0 = billingManager;
        this.$activity = activity;
        this.$message = message;
        this.$redirectConfig = redirectConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is dropped, and the new instance keeps the activity, message, manager and config.
        return new ShowRestoreCompleteDialogCoroutineCopy(continuation, this.$activity, this.$message, this.this$0, this.$redirectConfig);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a CoroutineScope fails with ClassCastException here.
        return ((ShowRestoreCompleteDialogCoroutineCopy) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is given to m0_2.e before the manager is called.
        m0_2.e(obj);
        BillingManager._access$showRestoreCompleteDialog(this.this$0, this.$activity, this.$message, this.$redirectConfig);
        return Unit.INSTANCE;
    }
}
