/*
 * Coroutine body that asks BillingManager to show its not-purchase dialog over a stored activity.
 * invoke makes a new instance with create, drives invokeSuspend a single time with Unit and
 * returns Unit. Nothing in the body suspends, so the dialog call finishes the coroutine in one
 * pass.
 */
package app.presentation.tasks;

import I6.ResultKt;

import Lb.CoroutineScope;

import Ba.Continuation;

import Ca.CoroutineSingletons;

import Da.SuspendLambda;

import Ma.Function2;

import android.app.Activity;

import li.yapp.sdk.core.presentation.BillingManager;

import xa.Unit;

public final class NotPurchaseDialogCoroutine extends SuspendLambda implements Function2 {
    public final BillingManager billingManager;
    public final Activity activity;

    public NotPurchaseDialogCoroutine(BillingManager billingManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope passed in is not used. Each call copies the manager and the activity onto a
        // new instance bound to the given continuation.
        return new NotPurchaseDialogCoroutine(this.billingManager, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        NotPurchaseDialogCoroutine coroutine = (NotPurchaseDialogCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded, so Unit is always the answer.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown and the dialog is skipped.
        ResultKt.throwOnFailure(result);
        BillingManager._access$showNotPurchaseDialog(this.billingManager, this.activity);
        return Unit.INSTANCE;
    }
}
