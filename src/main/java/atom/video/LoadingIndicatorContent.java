/*
 * Stateless singleton that, given a receiver and composer, draws a loading indicator with a custom
 * size of 36, passing 384 and 3 as the trailing ints. The changed value is unboxed but ignored, so
 * this content never skips.
 */
package atom.video;

import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize;

import xa.r_2;

public final class LoadingIndicatorContent implements Ma.o_2 {
    public static final LoadingIndicatorContent INSTANCE = new LoadingIndicatorContent();

    @Override // Ma.o_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Z.l_2 AnimatedVisibility = (Z.l_2) receiver;
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        Na.m_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
        LoadingIndicatorKt.LoadingIndicator_cf5BqRc(null, null, O0.o_2.g, new LoadingIndicatorSize.Custom(36, null), composer, 384, 3);
        return r_2.a;
    }
}
