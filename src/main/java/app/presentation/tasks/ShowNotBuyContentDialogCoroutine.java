/*
 * A suspend block that shows BillingManager's not-buy-content dialog on one activity and finishes
 * with Unit without suspending. invoke uses create to build a fresh copy bound to the caller's
 * continuation and runs it at once, so the captured manager and activity can be launched more than
 * once.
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

public final class ShowNotBuyContentDialogCoroutine extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final BillingManager this$0;

    public ShowNotBuyContentDialogCoroutine(BillingManager billingManager, Activity activity, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.this$0 = billingManager;
        this.$activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured manager and activity carry over.
        return new ShowNotBuyContentDialogCoroutine(this.this$0, this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, even
        // though create never reads it.
        return ((ShowNotBuyContentDialogCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to m0_2.e before the dialog call.
        m0_2.e(obj);
        BillingManager._access$showNotBuyContentDialog(this.this$0, this.$activity);
        return Unit.INSTANCE;
    }
}
