/*
 * Coroutine body that, when run, sets the given gauge state to true through GaugeKt's accessor and
 * completes without suspending.
 */
package point2.compose;

import Lb.w_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.point2.presentation.view.composable.GaugeKt;

import u0.Y_2;

/**
 * [GaugeKt.StatefulGauge] から起動されるコルーチン本体。
 *
 *  [GaugeKt._access$StatefulGauge$lambda$2] を呼び出して
 *  状態を true に更新する。
 */
public final class StatefulGaugeCollector extends SuspendLambda implements Function2 {

    public final Y_2 state;

    public StatefulGaugeCollector(Y_2 state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each call builds a fresh instance bound to the same state
        // and the new continuation.
        return new StatefulGaugeCollector(state, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        StatefulGaugeCollector instance =
                (StatefulGaugeCollector) create((w_2) p0, (Continuation) p1);
        Unit result = Unit.INSTANCE;
        // Runs the body directly with Unit. Since it never suspends, the state is already updated
        // when invoke returns.
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(result);

        // 状態を true に更新する
        GaugeKt._access$StatefulGauge$lambda$2(state, true);

        return Unit.INSTANCE;
    }
}
