/*
 * Supplies two fixed pieces of composable content that capture nothing, chosen by classId. Each
 * invoke checks the change mask and the composer to decide whether to skip. Otherwise it draws
 * either a loading screen with a navigation bar or the notification fragment's singleton lambda
 * inside YappliTheme, then returns r_2.a.
 */
package app.composable.screens;

import Ma.n_2;

import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.features.notification.presentation.view.ComposableSingletons$YLNotificationFragmentKt;

import u0.o_2;

import xa.r_2;

/**
 * Composable content lambdas without captured state; {@link #classId} selects the content.
 */
public final class ScreenLambda implements n_2 {
    /**
     * Shared instance for classId 0, the loading screen branch.
     */
    public static final ScreenLambda LOADING_SCREEN = new ScreenLambda(0);
    /**
     * Shared instance for classId 1. It composes the notification fragment's singleton lambda
     * inside YappliTheme.
     */
    public static final ScreenLambda THEME_PREVIEW = new ScreenLambda(1);
    /**
     * Only 0 has its own branch; every other value, including ones built through the public
     * constructor, takes the themed branch.
     */
    public final int classId;

    public ScreenLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object captured, Object changed) {
        switch (classId) {
            case 0:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The type ScreenWithNavigationBar is fixed, and the flag passed with it
                        // is 6.
                        LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
                    }
                    return r_2.a;
                }
            default:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The theme receives null as its first argument and, as its content, the
                        // notification singleton lambda fetched anew on each composing invoke.
                        YappliThemeKt.YappliTheme(null,
                                ComposableSingletons$YLNotificationFragmentKt.INSTANCE.getLambda_1$YappliSDK_release(),
                                composer, 48, 1);
                    }
                    return r_2.a;
                }
        }
    }
}
