/*
 * Supplies four shared composable bodies for the catalog product screens, chosen by the variant
 * stored at construction. Each invoke receives a composer and an int of change flags. When the
 * flags and the composer allow skipping, it calls O on the composer. Otherwise it draws either a
 * loading screen with a navigation bar or catalog content wrapped in YappliTheme. Every branch
 * returns r_2.a.
 */
package productdetail;

import Ma.n_2;

import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.features.catalog.presentation.view.ComposableSingletons$YLProductDetailVerticalFragmentKt;
import li.yapp.sdk.features.catalog.presentation.view.ComposableSingletons$YLProductFragmentKt;

import u0.l_2;
import u0.o_2;

import xa.r_2;

public final class ProductDetailComposables implements n_2 {

    /**
     * Variants 0 and 2 draw the same LoadingScreen with a navigation bar.
     */
    public static final ProductDetailComposables DETAIL_VERTICAL_LOADING = new ProductDetailComposables(0);

    /**
     * Wraps the first shared lambda of the vertical product detail composables in YappliTheme.
     */
    public static final ProductDetailComposables DETAIL_VERTICAL_CONTENT = new ProductDetailComposables(1);

    public static final ProductDetailComposables PRODUCT_LOADING = new ProductDetailComposables(2);

    /**
     * Wraps the first shared lambda of the product composables in YappliTheme; any variant other
     * than 0, 1 or 2 also takes this path.
     */
    public static final ProductDetailComposables PRODUCT_CONTENT = new ProductDetailComposables(3);
    public final int variant;

    public ProductDetailComposables(int i10) {
        this.variant = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        int variant = this.variant;
        // each branch skips recomposition when nothing changed and the composer allows skipping
        if (variant == 0) {
            if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                composerImpl.O();
            } else {
                LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
            }
            return r_2.a;
        }
        if (variant == 1) {
            if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                composerImpl.O();
            } else {
                YappliThemeKt.YappliTheme(null, ComposableSingletons$YLProductDetailVerticalFragmentKt.INSTANCE.getLambda_1$YappliSDK_release(), composer, 48, 1);
            }
            return r_2.a;
        }
        // This test catches 3 and every other unexpected value, so variant 2 is handled last,
        // after that fall-through branch.
        if (variant != 2) {
            if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                composerImpl.O();
            } else {
                YappliThemeKt.YappliTheme(null, ComposableSingletons$YLProductFragmentKt.INSTANCE.getLambda_1$YappliSDK_release(), composer, 48, 1);
            }
            return r_2.a;
        }
        if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.O();
        } else {
            LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
        }
        return r_2.a;
    }
}
