/*
 * Supplies two shared composable callbacks that take a composer object and an int flag. Instance 0
 * draws the loading screen with a navigation bar, and instance 1 wraps a lambda from the
 * fragment's composable singletons in YappliTheme.
 */
package app.coupon.detail;

import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.features.coupon.presentation.view.ComposableSingletons$YLCouponFragmentKt;

public final class LoadingComposableLambda implements Ma.n_2 {
    public final int kind;
    public static final LoadingComposableLambda loadingScreen = new LoadingComposableLambda(0);
    public static final LoadingComposableLambda themeWrapper = new LoadingComposableLambda(1);

    public LoadingComposableLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                u0.l_2 it = (u0.l_2) p0;
                // Drawing is skipped in favour of O() only when p1 & 11 equals exactly 2 and x()
                // returns true. For example, p1 = 3 gives 3 & 11 = 3, which always draws.
                if ((((Number) p1).intValue() & 11) != 2 || !((u0.o_2) it).x()) {
                    LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, it, 6);
                } else {
                    ((u0.o_2) it).O();
                }
                return xa.r_2.a;
            default:
                u0.l_2 it2 = (u0.l_2) p0;
                if ((((Number) p1).intValue() & 11) != 2 || !((u0.o_2) it2).x()) {
                    // Kind 1 and any other kind take this branch, so the same p1 test decides
                    // between drawing and O().
                    YappliThemeKt.YappliTheme(null, ComposableSingletons$YLCouponFragmentKt.INSTANCE.getLambda_1$YappliSDK_release(), it2, 48, 1);
                } else {
                    ((u0.o_2) it2).O();
                }
                return xa.r_2.a;
        }
    }
}
