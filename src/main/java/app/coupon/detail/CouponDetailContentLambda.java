/*
 * Builds the coupon detail composable content for a YLCouponDetailFragment as a two-argument
 * callback whose which code picks the layer. Code 1 wraps a nested code 0 instance in YappliTheme.
 * Code 0 lays out a container with the full-screen close button and the loading screen. The button
 * is shown only when coupon data is present and isCloseVisible is true. The loading screen is
 * shown while isLoading is true. Any other code calls the fragment's own Content. Each case first
 * tests the changed flags in the second argument and otherwise calls the composer's O() instead.
 */
package app.coupon.detail;

import I6.t0_2;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

import u0.S0_2;
import u0.j0_2;

public final class CouponDetailContentLambda implements Ma.n_2 {
    public final int which;
    public final YLCouponDetailFragment fragment;

    public CouponDetailContentLambda(YLCouponDetailFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.which;
        xa.r_2 unit = xa.r_2.a;
        switch (which) {
            case 0: {
                u0.l_2 composer = (u0.l_2) obj;
                // The body runs unless the flags masked with 11 equal 2 and x() also returns true.
                // For example, flags 3 give 3 & 11 = 3, so the body runs, while flags 2 or 6 both
                // give 2 and defer to x().
                if ((((Number) obj2).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    // Box holding the close button overlay and the loading screen
                    H0.m_2 modifier = H0.m_2.X;
                    d1.E_2 measurePolicy = g0.s_2.d(H0.b_2.X, false);
                    u0.o_2 composerImpl = (u0.o_2) composer;
                    int compositeKeyHash = composerImpl.P;
                    j0_2 localMap = composerImpl.m();
                    H0.p_2 materializedModifier = H0.r_2.d(modifier, composer);
                    f1.j_2.S.getClass();
                    f1.z nodeFactory = f1.i_2.b;
                    composerImpl.Y();
                    // When O is true the node factory goes to l(), otherwise i0() is called; the
                    // property writes below run on both paths.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.i0();
                    }
                    u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                    u0.b_2.w(f1.i_2.d, localMap, composer);
                    f1.h_2 keyHashSetter = f1.i_2.f;
                    // The key hash is written only when O is set or I() differs from
                    // compositeKeyHash, so an unchanged key is not rewritten.
                    if (composerImpl.O || !Na.m_2.a(composerImpl.I(), Integer.valueOf(compositeKeyHash))) {
                        X0.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
                    }
                    u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    YLCouponDetailFragment fragment = this.fragment;
                    S0_2 couponData = t0_2.d(fragment.getViewModel().getCouponData(), composer);
                    // Each U() with its literal key is followed by p(false) after its conditional
                    // block whether or not anything was emitted, so the calls stay matched on
                    // every path.
                    composerImpl.U(1619651501);
                    if (((YLCouponDetailCell) couponData.getValue()) != null) {
                        if (((Boolean) u0.b_2.k(fragment.getViewModel().isCloseVisible(), Boolean.FALSE, null, composer, 56, 2).getValue()).booleanValue()) {
                            // The CouponDetailAction built with code 2 for this fragment is
                            // attached to the button's modifier through
                            // androidx.compose.foundation.a_2.e.
                            CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.a_2.e(boxScope.a(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 22.0f, 22.0f, 0.0f, 9), H0.b_2.Z), false, new CouponDetailAction(fragment, 2), 7), null, composer, 0, 2);
                        }
                    }
                    composerImpl.p(false);
                    // isLoading is read straight from its value, while coupon data goes through
                    // t0_2.d and closeVisible through u0.b_2.k with a false default.
                    S0_2 loading = fragment.getViewModel().isLoading();
                    composerImpl.U(1619671407);
                    if (((Boolean) loading.getValue()).booleanValue()) {
                        LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    ((u0.o_2) composer).O();
                }
                return unit;
            }
            case 1: {
                u0.l_2 composer = (u0.l_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    // The nested instance shares this fragment and supplies the code 0 layout as
                    // YappliTheme's content, keyed by -611362443.
                    YappliThemeKt.YappliTheme(null, C0.g_2.e(-611362443, new CouponDetailContentLambda(this.fragment, 0), composer), composer, 48, 1);
                } else {
                    ((u0.o_2) composer).O();
                }
                return unit;
            }
            default: {
                u0.l_2 composer = (u0.l_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    this.fragment.Content(composer, 8);
                } else {
                    ((u0.o_2) composer).O();
                }
                return unit;
            }
        }
    }
}
