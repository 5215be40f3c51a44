/*
 * A single Function0 class serves three call sites, selected by ordinal. Ordinals 0 and 1 build
 * redirect coroutines from a BillingManager's scope and context, and any other ordinal marks a
 * book reader popup as shown. The four Object fields are read as different types in each branch,
 * so the caller must supply matching types or invoke fails with ClassCastException. Every branch
 * returns Unit.INSTANCE.
 */
package app.presentation.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import Lb.y_2;

import android.app.Activity;

import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.features.ebook.domain.entity.Popup;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.PopupState;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import u0.Y_2;

public final class BillingDispatchLambda implements Function0 {
    public final int ordinal;
    public final Object referrent;
    public final Object var$activity;
    public final Object var$state;
    public final Object var$warmup;

    /**
     * Watch the argument order: warmup is the third argument and state the fourth, while the
     * switch reads them as config and string in that order.
     */
    public BillingDispatchLambda(Object referrent, Object activity, Object warmup, Object state, int ordinal) {
        this.ordinal = ordinal;
        this.referrent = referrent;
        this.var$activity = activity;
        this.var$warmup = warmup;
        this.var$state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.ordinal;
        Object activity = this.var$activity;
        Object state = this.var$state;
        Object warmup = this.var$warmup;
        Object receiver = this.referrent;
        switch (i) {
            // Here activity is an Activity, warmup a YLRedirectConfig and state a String. They go
            // into RedirectCoroutine with a null continuation, and that coroutine is passed to
            // y_2.y with the manager's scope and context and the flag 2.
            case 0:
                BillingManager billingManager = (BillingManager) receiver;
                y_2.y(billingManager.coroutineScope, billingManager.coroutineContext, null, new RedirectCoroutine((Activity) activity, (YLRedirectConfig) warmup, (String) state, null), 2);
                result = Unit.INSTANCE;
                break;
            // Same as ordinal 0, except that it builds RedirectCoroutineAlt.
            case 1:
                BillingManager billingManager2 = (BillingManager) receiver;
                y_2.y(billingManager2.coroutineScope, billingManager2.coroutineContext, null, new RedirectCoroutineAlt((Activity) activity, (YLRedirectConfig) warmup, (String) state, null), 2);
                result = Unit.INSTANCE;
                break;
            // Here receiver is a BookReaderViewModel, state a Y_2, activity a Function1 callback
            // and warmup the Popup. The steps run in order: set the state to SHOWN, notify the
            // view model, then hand the popup to the callback. Any ordinal other than 0 or 1,
            // negatives included, lands here.
            default:
                BookReaderScreenKt._access$BookReaderContentLoaded$lambda$15((Y_2) state, PopupState.SHOWN);
                ((BookReaderViewModel) receiver).onPopupShown();
                ((Function1) activity).invoke((Popup) warmup);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
