/*
 * Coroutine body that shows the subscription-complete dialog via BillingManager for a stored
 * activity, text and redirect config. invoke builds a new instance through create, runs
 * invokeSuspend once with Unit and returns Unit. Because nothing suspends, that single run both
 * shows the dialog and completes the coroutine.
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
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;

import xa.Unit;

public final class SubscriptionCompleteDialogCoroutine extends SuspendLambda implements Function2 {
    public final BillingManager billingManager;
    public final Activity activity;
    public final String text;
    public final YLRedirectConfig redirectConfig;

    /**
     * The constructor takes the continuation first and the manager fourth, an order that create
     * below repeats exactly.
     */
    public SubscriptionCompleteDialogCoroutine(Continuation continuation, Activity activity, String text, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.activity = activity;
        this.text = text;
        this.redirectConfig = redirectConfig;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Ignores the scope argument and copies the activity, text, manager and config onto a
        // fresh instance tied to the given continuation.
        return new SubscriptionCompleteDialogCoroutine(continuation, this.activity, this.text, this.billingManager, this.redirectConfig);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        SubscriptionCompleteDialogCoroutine coroutine = (SubscriptionCompleteDialogCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is not used, and Unit is returned regardless.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before BillingManager is called, so a failure never reaches
        // the dialog.
        ResultKt.throwOnFailure(result);
        BillingManager._access$showSubscriptionCompleteDialog(this.billingManager, this.activity, this.text, this.redirectConfig);
        return Unit.INSTANCE;
    }
}
