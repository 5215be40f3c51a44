/*
 * A suspend block that shows BillingManager's not-purchase dialog on the captured activity and
 * returns Unit without ever suspending. Each invoke creates a new instance tied to the given
 * continuation and runs its body directly.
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

public final class ShowNotPurchaseDialogCoroutine extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final BillingManager this$0;

    /**
     * The arity passed to super is 2, for the scope and continuation that invoke receives.
     */
    public ShowNotPurchaseDialogCoroutine(BillingManager billingManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = billingManager;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Drops obj; the new instance keeps the same manager and activity.
        return new ShowNotPurchaseDialogCoroutine(this.this$0, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, so another type fails here before the dialog
        // is shown.
        return ((ShowNotPurchaseDialogCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result value is handed to m0_2.e first.
        m0_2.e(obj);
        BillingManager._access$showNotPurchaseDialog(this.this$0, this.$activity);
        return Unit.INSTANCE;
    }
}
