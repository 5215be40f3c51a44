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
internal object `ComposableSingletons$HorizontalItemContentLayoutKt` {

    internal var lambda_1: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(147367688, false, d_2.Y)

    internal var lambda_2: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1329600423, false, d_2.d0)

    internal var lambda_3: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-151044113, false, d_2.e0)

    internal var lambda_4: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(998788174, false, d_2.f0)

    internal var lambda_5: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(415604070, false, d_2.g0)

    internal var lambda_6: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(2126882437, false, d_2.h0)

    internal var lambda_7: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(1722247885, false, d_2.i0)

    internal var lambda_8: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-318427220, false, d_2.j0)

    internal var lambda_9: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-454141895, false, d_2.k0)

    /**
     * Field numbers do not follow the block names: lambda_2 to lambda_9 take d0 to k0, while
     * lambda_10 to lambda_12 take Z, b0 and c0.
     */
    internal var lambda_10: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-881411624, false, d_2.Z)

    internal var lambda_11: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-1462953440, false, d_2.b0)

    internal var lambda_12: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(-1896917121, false, d_2.c0)
}
