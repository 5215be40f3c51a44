/*
 * Supplies three composable bodies for the main activity through one Function2 that takes a
 * Composer and an int of change flags. Variant 0 draws the navigation bar from five view-model and
 * dispatcher values read through e0_2.c. It wires button clicks to NavigationBarCallback variant 1
 * and the back action to MainActivityCallback variant 3. Variant 1 wraps MainContentComposable and
 * any other variant wraps TabBarComposable, each inside YappliTheme. Every variant returns Unit.
 */
package li.yapp.sdk.core.presentation.view;

import I6.e0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.extension.ComponentActivityBackPressedExtKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import u0.S0_2;

public final class MainActivityContentComposable implements Function2 {
    // Selects which of the activity's composables this instance renders.
    public final int variant;

    public final YLMainActivity activity;

    public MainActivityContentComposable(YLMainActivity ylMainActivity, int variant) {
        this.variant = variant;
        this.activity = ylMainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags are masked with 11 (binary 1011). The body is skipped and only
                // ComposerImpl.O() is called when the masked value is 2 and ComposerImpl.x()
                // returns true. For example, flags 2 give 2 and depend on x(), while flags 3 give
                // 3 and always run the body.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).x()) {
                    YLMainActivity ylMainActivity = this.activity;
                    S0_2 titleState = e0_2.c(ylMainActivity.getViewModel().getNavigationBarTitle(), composer);
                    S0_2 leftButtonsState = e0_2.c(ylMainActivity.getViewModel().getNavigationBarLeftButtons(), composer);
                    S0_2 rightButtonsState = e0_2.c(ylMainActivity.getViewModel().getNavigationBarRightButtons(), composer);
                    S0_2 selectionIsHomeState = e0_2.c(ylMainActivity.getViewModel().getTabBarSelectionIsHome(), composer);
                    S0_2 hasEnabledCallbacksState = e0_2.c(ComponentActivityBackPressedExtKt.getObservableBackPressedDispatcher(ylMainActivity).getHasEnabledCallbacks(), composer);
                    // The values go in a fixed order: title, left buttons, right buttons, the
                    // home-selection flag, and whether the back dispatcher has enabled callbacks.
                    // Each cast assumes its source holds a String, a List or a Boolean, and a
                    // wrong type throws ClassCastException here.
                    NavigationBarKt.NavigationBar((String) titleState.getValue(), (List) leftButtonsState.getValue(), (List) rightButtonsState.getValue(), (Boolean) selectionIsHomeState.getValue(), (Boolean) hasEnabledCallbacksState.getValue(), new NavigationBarCallback(ylMainActivity, 1), new MainActivityCallback(ylMainActivity, 3), composer, 576);
                    break;
                } else {
                    ((ComposerImpl) composer).O();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).x()) {
                    // The same mask and skip rule as variant 0 guards this branch and the default
                    // one. Each passes a different number to C0.g_2.e, 2069155105 here and
                    // 273687754 below, together with the lambda it wraps.
                    YappliThemeKt.YappliTheme(null, C0.g_2.e(2069155105, new MainContentComposable(this.activity), composer2), composer2, 48, 1);
                    break;
                } else {
                    ((ComposerImpl) composer2).O();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer3).x()) {
                    YappliThemeKt.YappliTheme(null, C0.g_2.e(273687754, new TabBarComposable(this.activity), composer3), composer3, 48, 1);
                    break;
                } else {
                    ((ComposerImpl) composer3).O();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
