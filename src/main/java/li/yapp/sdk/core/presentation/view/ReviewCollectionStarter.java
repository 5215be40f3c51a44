/*
 * Coroutine body for YappliReviewDialogFragment that hands four collector lambdas to y_2.y in the
 * scope it receives, one each for star count, sending, send-enabled and review state. create makes
 * a fresh instance for the same fragment and keeps the scope argument in L$0. invoke builds that
 * instance, runs its body once with unit, and returns unit.
 */
package li.yapp.sdk.core.presentation.view;

import I6.m0_2;

import Ca.a_2;

import Ba.d_2;

import Da.j_2;

import Lb.w_2;
import Lb.y_2;

import Ma.n_2;

import xa.r_2;

public final class ReviewCollectionStarter extends j_2 implements n_2 {
    public Object L$0;
    public final YappliReviewDialogFragment receiver;

    public ReviewCollectionStarter(YappliReviewDialogFragment yappliReviewDialogFragment, d_2 continuation) {
        // Arity 2 covers the scope argument and the continuation.
        super(2, continuation);
        this.receiver = yappliReviewDialogFragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        ReviewCollectionStarter reviewCollectionStarter = new ReviewCollectionStarter(this.receiver, continuation);
        // The scope is stored so that invokeSuspend can read it back from L$0.
        reviewCollectionStarter.L$0 = obj;
        return reviewCollectionStarter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReviewCollectionStarter reviewCollectionStarter = (ReviewCollectionStarter) create((w_2) p1, (d_2) p2);
        r_2 unit = r_2.a;
        // Whatever the body returns is dropped, and unit is returned instead.
        reviewCollectionStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m0_2.e($result);
        w_2 $this$launch = (w_2) this.L$0;
        YappliReviewDialogFragment fragment = this.receiver;
        // The four calls differ only in the lambda; each lambda gets the same fragment and a null
        // continuation.
        y_2.y($this$launch, null, null, new CollectStarCountLambda(fragment, null), 3);
        y_2.y($this$launch, null, null, new CollectSendingLambda(fragment, null), 3);
        y_2.y($this$launch, null, null, new CollectSendEnabledLambda(fragment, null), 3);
        y_2.y($this$launch, null, null, new CollectReviewStateLambda(fragment, null), 3);
        return r_2.a;
    }
}
