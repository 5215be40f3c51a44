/*
 * Coroutine body that calls BillingManager to show the subscription-complete dialog with a stored
 * activity, text and redirect config. invoke obtains a fresh instance from create, runs its
 * invokeSuspend once with Unit and returns Unit. The body has no suspension point, so the dialog
 * appears during that call and the coroutine ends there.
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

public final class SubscriptionCompleteRetryCoroutine extends SuspendLambda implements Function2 {
    public final BillingManager billingManager;
    public final Activity activity;
    public final String text;
    public final YLRedirectConfig redirectConfig;

    /**
     * Argument order is continuation, activity, text, manager, config, which is not the field
     * order. create passes them in this same order.
     */
    public SubscriptionCompleteRetryCoroutine(Continuation continuation, Activity activity, String text, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.activity = activity;
        this.text = text;
        this.redirectConfig = redirectConfig;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The incoming scope plays no part, and the new instance shares the captured activity,
        // text, manager and config with this one.
        return new SubscriptionCompleteRetryCoroutine(continuation, this.activity, this.text, this.billingManager, this.redirectConfig);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        SubscriptionCompleteRetryCoroutine coroutine = (SubscriptionCompleteRetryCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The outcome of invokeSuspend is ignored, and the caller always receives Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown, so the dialog is shown only when the
        // result is a success.
        ResultKt.throwOnFailure(result);
        BillingManager._access$showSubscriptionCompleteDialog(this.billingManager, this.activity, this.text, this.redirectConfig);
        return Unit.INSTANCE;
    }
}
