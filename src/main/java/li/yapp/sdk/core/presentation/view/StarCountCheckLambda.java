/*
 * A three-argument suspend lambda that turns a star count and a boolean flag into one Boolean.
 * invoke copies both into a fresh instance and runs its body at once, returning the Boolean
 * directly.
 */
package li.yapp.sdk.core.presentation.view;

import I6.m0_2;

import Ca.a_2;

import Ba.d_2;

import Da.j_2;

import Ma.o_2;

import xa.r_2;

public final class StarCountCheckLambda extends j_2 implements o_2 {
    public boolean Z$0;
    public int I$0;

    public StarCountCheckLambda(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m0_2.e($result);
        int starCount = this.I$0;
        // True once at least one star is set and the flag is off.
        return Boolean.valueOf(!this.Z$0 && starCount > 0);
    }

    @Override
    public final Object invoke(Object p2, Object p3, Object obj) {
        int starCount = ((Number) p2).intValue();
        boolean flag = (Boolean) p3;
        d_2 continuation = (d_2) obj;
        // Each call uses a new instance, so the inputs of separate calls never share fields.
        StarCountCheckLambda starCountCheckLambda = new StarCountCheckLambda(3, continuation);
        starCountCheckLambda.I$0 = starCount;
        starCountCheckLambda.Z$0 = flag;
        return starCountCheckLambda.invokeSuspend(r_2.a);
    }
}
