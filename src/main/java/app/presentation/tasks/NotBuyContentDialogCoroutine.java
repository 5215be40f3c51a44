/*
 * Coroutine body that shows the not-buy-content dialog through BillingManager for a stored
 * activity. invoke builds a fresh instance through create, runs invokeSuspend once with Unit and
 * returns Unit. The body never suspends, so that single pass completes it, and the dialog call is
 * its only effect.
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

public final class NotBuyContentDialogCoroutine extends SuspendLambda implements Function2 {
    public final BillingManager billingManager;
    public final Activity activity;

    public NotBuyContentDialogCoroutine(BillingManager billingManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is ignored. Only the manager, the activity and the new continuation
        // carry over, so each launch runs on its own instance.
        return new NotBuyContentDialogCoroutine(this.billingManager, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        NotBuyContentDialogCoroutine coroutine = (NotBuyContentDialogCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, and the caller always gets Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any dialog is shown.
        ResultKt.throwOnFailure(result);
        BillingManager._access$showNotBuyContentDialog(this.billingManager, this.activity);
        return Unit.INSTANCE;
    }
}
