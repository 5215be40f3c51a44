/*
 * Holds twelve composable lambda instances as shared fields of a singleton object. Each one is
 * built by composableLambdaInstance from an integer key, false for the tracked flag and a block
 * from d_2. Each field's type takes two arguments plus a Composer and an Int, and returns Any?.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ed.d_2

/**
 * The fields are set when the object is first accessed, and because they are var, any of them can
 * be reassigned later.
 */
internal object `ComposableSingletons$VerticalItemContentLayoutKt` {

    internal var lambda_1: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1664341398, false, d_2.l0)

    internal var lambda_2: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1907878261, false, d_2.p0)

    internal var lambda_3: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-50627140, false, d_2.q0)

    internal var lambda_4: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(956295549, false, d_2.r0)

    internal var lambda_5: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(936897908, false, d_2.s0)

    internal var lambda_6: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(2086730195, false, d_2.t0)

    internal var lambda_7: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-677178726, false, d_2.u0)

    internal var lambda_8: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1612297691, false, d_2.v0)

    internal var lambda_9: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(552035079, false, d_2.w0)

    /**
     * lambda_10 to lambda_12 take m0, n0 and o0, which fall in name order between lambda_1's l0
     * and lambda_2's p0.
     */
    internal var lambda_10: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-1488640026, false, d_2.m0)

    internal var lambda_11: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-290486995, false, d_2.n0)

    internal var lambda_12: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1219534830, false, d_2.o0)
}
